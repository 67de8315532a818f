/*
 * Runs the order-cancel flow in two requests that share radio_group. The constructor shows the
 * sheet and starts getDataReason, which rebuilds the group with one button per reason and keeps
 * each reason id in the button's tag. getDataCancel later reads the checked button's tag and sends
 * it with the order id. Only a reply code of "200" changes anything: a failed reason load leaves
 * the group empty, and a failed cancel leaves the sheet open with no callback.
 */
package com.zendenex.zendenex.customs;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.BottomPotSelectLinstener;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.AnimationUtils;
import com.zendenex.zendenex.utils.ToastUtils;

/**
 * 取消订单的底部弹窗，创建即显示。取消原因从 /user/trade/cancel/reason 读取
 * （data 为 [{id, name}] 列表），选一个后点“确定取消”提交 /user/trade/cancel {id, cancel_reason}；
 * 成功后回调 "t1" 并关闭。后台没有给原因时不带原因提交。
 */
public class BottomPopWinList extends CompatPopupWindow implements View.OnClickListener {

    private Context mContext;
    private String mOrderId;
    private BottomPotSelectLinstener mListener;
    private RadioGroup radio_group;
    private TextView tv_confirm;
    private ImageView img_close;

    public BottomPopWinList(Context context, String orderId, BottomPotSelectLinstener listener) {
        super(context);
        mContext = context;
        mOrderId = orderId;
        mListener = listener;
        setOutSideDismiss(true);
        setPopupGravity(Gravity.BOTTOM);
        showPopupWindow();
        getDataReason();
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.bottom_pop_win_list);
        radio_group = view.findViewById(R.id.radio_group);
        tv_confirm = view.findViewById(R.id.tv_confirm);
        img_close = view.findViewById(R.id.img_close);
        tv_confirm.setOnClickListener(this);
        img_close.setOnClickListener(this);
        return view;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationUtils.AnimationBottom_Up_start();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationUtils.AnimationBottom_down_close();
    }

    /** 取消原因列表：每个原因一个单选项，tag 存原因 id */
    private void getDataReason() {
        HttpNet.user_trade_cancel_reason_net(mContext, new NetListener() {
            @Override
            public void getRetCodeString(String code, String json) {
                if (!code.equals("200")) {
                    return;
                }
                JsonElement data = JsonParser.parseString(json).getAsJsonObject().get("data");
                // A reply without a data array adds no buttons, so the group stays empty and
                // cancelling sends an empty reason.
                if (data == null || !data.isJsonArray()) {
                    return;
                }
                JsonArray array = data.getAsJsonArray();
                // Clears earlier buttons so a repeated load does not list reasons twice.
                radio_group.removeAllViews();
                for (int i = 0; i < array.size(); i++) {
                    JsonElement item = array.get(i);
                    String id;
                    String name;
                    if (item.isJsonObject()) {
                        JsonObject object = item.getAsJsonObject();
                        // Without an id the 1-based position is used, so the third reason gets
                        // "3".
                        id = object.has("id") ? object.get("id").getAsString() : "" + (i + 1);
                        name = object.has("name") ? object.get("name").getAsString() : "";
                    } else {
                        // A plain string item becomes the label with its position as id, so
                        // ["A","B"] gives ids "1" and "2".
                        id = "" + (i + 1);
                        name = item.getAsString();
                    }
                    RadioButton radioButton = new RadioButton(mContext);
                    // RadioGroup tracks the checked button by view id, so each button needs a
                    // unique id for getCheckedRadioButtonId to work.
                    radioButton.setId(View.generateViewId());
                    radioButton.setText(name);
                    radioButton.setTag(id);
                    radio_group.addView(radioButton);
                }
            }
        });
    }

    /** 提交取消 */
    private void getDataCancel() {
        String reason = "";
        // A reason must be chosen only when reasons were loaded; with none, the cancel goes ahead
        // with an empty reason.
        if (radio_group.getChildCount() > 0) {
            View checked = radio_group.findViewById(radio_group.getCheckedRadioButtonId());
            // With nothing checked the id is -1 (View.NO_ID), for which findViewById returns null.
            if (checked == null) {
                ToastUtils.showLong("请选择取消原因");
                return;
            }
            reason = (String) checked.getTag();
        }
        HttpNet.user_trade_cancel_net(mContext, mOrderId, reason, new NetListener() {
            @Override
            public void getRetCodeString(String code, String json) {
                if (code.equals("200")) {
                    ToastUtils.showLong("订单已取消");
                    if (mListener != null) {
                        mListener.getSelectStr("t1");
                    }
                    // The listener runs before dismiss, and only after the server confirmed the
                    // cancel.
                    dismiss();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == tv_confirm) {
            getDataCancel();
        } else if (v == img_close) {
            // Closing this way sends no callback and no request.
            dismiss();
        }
    }
}
