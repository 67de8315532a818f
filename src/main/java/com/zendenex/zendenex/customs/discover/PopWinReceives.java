/*
 * Shows a confirmation popup that previews a bitmap and the friends it will be sent to, then sends
 * that bitmap to each friend as a P2P image message. The constructor stores the friend list and
 * bitmap, and setData splits the list into three parallel lists of account id, avatar URL and
 * nickname. The grid adapter gets all three lists, while the send loop only reads the account ids.
 * On send, each recipient's bitmap is written as a JPEG file on external storage and handed to the
 * NIM message service, after which the long-image share activity is started.
 */
package com.zendenex.zendenex.customs.discover;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.activitys.discoveractivitys.LongImgShareActivity;
import com.zendenex.zendenex.adapters.discoveradapters.ShareReceiveFriendPopAdapter;
import com.zendenex.zendenex.beans.receivebeans.groupchatbeans.FriendBean;
import com.zendenex.zendenex.interfaces.IsSelectStringListener;
import com.zendenex.zendenex.utils.DensityUtil;
import com.zendenex.zendenex.utils.ToastUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.zendenex.zendenex.customs.CompatPopupWindow;

import razerdp.basepopup.BasePopupWindow;

public class PopWinReceives extends CompatPopupWindow implements View.OnClickListener {

    private Context mContext;
    private List<FriendBean> mFriendBeanList;
    private Bitmap mBitmap;
    private IsSelectStringListener mIsSelectStringListener;
    private View view;
    private ImageView img_head_one;
    private ImageView img_show;
    private LinearLayout layout_one;
    private TextView tv_name_one, tv_title;

    private TextView tv_close, tv_send;

    /**
     * Parallel lists filled by setData: index i in each list belongs to the same friend (account
     * id, avatar URL, nickname), so they must be appended together and never reordered separately.
     */
    private List<String> mListAccid = new ArrayList<>();
    private List<String> mListImg = new ArrayList<>();
    private List<String> mListText = new ArrayList<>();

    private RecyclerView rv_main;

    /**
     * setData runs last so it sees the stored list and bitmap; it also writes into rv_main,
     * img_show and the other views, so those must already be bound by onCreateContentView when
     * this line runs.
     */
    public PopWinReceives(Context context, List<FriendBean> friendBeanList, Bitmap bitmap, IsSelectStringListener isSelectStringListener) {
        super(context);
        mContext = context;
        mFriendBeanList = friendBeanList;
        mBitmap = bitmap;
        mIsSelectStringListener = isSelectStringListener;

        setData();

    }

    /**
     * Both animation hooks return null, so this popup supplies no Animation of its own for showing
     * or dismissing.
     */
    @Override
    protected Animation onCreateShowAnimation() {
        return null;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return null;
    }

    @Override
    public View onCreateContentView() {
        view = createPopupById(R.layout.popwin_receives);

        layout_one = (LinearLayout) view.findViewById(R.id.layout_one);
        img_head_one = (ImageView) view.findViewById(R.id.img_head_one);
        tv_name_one = (TextView) view.findViewById(R.id.tv_name_one);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        rv_main = (RecyclerView) view.findViewById(R.id.rv_main);
        img_show = (ImageView) view.findViewById(R.id.img_show);
        tv_close = (TextView) view.findViewById(R.id.tv_close);
        tv_send = (TextView) view.findViewById(R.id.tv_send);

        tv_close.setOnClickListener(this);
        tv_send.setOnClickListener(this);

        // Six avatars per row, scrolling vertically; with eight friends the grid shows one full
        // row of six and a second row of two.
        GridLayoutManager manager = new GridLayoutManager(mContext, 6, GridLayoutManager.VERTICAL, false);
        manager.setOrientation(RecyclerView.VERTICAL);
        rv_main.setLayoutManager(manager);

        return view;
    }

    /**
     * The loop walks the friends in list order, so three friends give three entries in each
     * parallel list at indexes 0 to 2. The adapter is built only after the loop, so it receives
     * the complete lists.
     */
    private void setData() {
        for (int i = 0; i < mFriendBeanList.size(); i++) {
            mListAccid.add(mFriendBeanList.get(i).getAccid());
            mListImg.add(mFriendBeanList.get(i).getHeadimgurl());
            mListText.add(mFriendBeanList.get(i).getNickname());

            System.out.println("图片打印：" + mListImg.get(i));
        }
        ShareReceiveFriendPopAdapter adapter = new ShareReceiveFriendPopAdapter(mContext, mListAccid, mListImg, mListText);
        rv_main.setAdapter(adapter);

        img_show.setImageBitmap(mBitmap);

        // With exactly one friend, the title switches to the single-recipient heading and
        // layout_one shows that friend's avatar and nickname. The avatar uses the img_bg
        // placeholder and 4 dp corners converted to pixels. With any other count, layout_one keeps
        // the visibility set in the layout.
        if (mFriendBeanList != null && mFriendBeanList.size() == 1) {
            tv_title.setText("发送给：");
            layout_one.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions().placeholder(R.drawable.img_bg)
                    .transforms(new RoundedCorners(DensityUtil.dip2px(mContext, 4)));
            Glide.with(mContext).load(mFriendBeanList.get(0).getHeadimgurl()).apply(options).into(img_head_one);
            tv_name_one.setText(mFriendBeanList.get(0).getNickname());
        }
    }


    //保存文件
    public File saveFile(Bitmap bm, String fileName) throws IOException {
        // Writes into an "Ask" folder at the external storage root, creating it with mkdir (one
        // level only) if absent. An existing file with the same name is overwritten, because
        // FileOutputStream truncates. The JPEG is stored at quality 80, and any IOException from
        // opening or writing goes to the caller.
        String path = Environment.getExternalStorageDirectory() + "/Ask";
        File dirFile = new File(path);
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }

        File myCaptureFile = new File(dirFile, fileName);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        bos.flush();
        bos.close();
        return myCaptureFile;
    }


    /**
     * 发送消息
     */
    private void seadMsg(String accid, String fileName) throws IOException {

        // saveFile is called twice while the arguments are built, left to right: the first result
        // is the attached file and the second only supplies its name. Both calls write the same
        // path, so for fileName "test0" the message carries the file test0 inside the Ask folder.
        IMMessage message = MessageBuilder.createImageMessage(accid, SessionTypeEnum.P2P, saveFile(mBitmap, fileName), saveFile(mBitmap, fileName).getName());
        // The callback only prints the outcome. A failure reported here arrives after onClick's
        // loop has moved on, so it neither stops the remaining sends nor shows the failure toast.
        NIMClient.getService(MsgService.class)
                .sendMessage(message, false)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        System.out.println("收到分享成功" + fileName);
                    }

                    @Override
                    public void onFailed(int code) {
                        System.out.println(code + "收到分享失败" + fileName);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        System.out.println(fileName + "收到分享异常" + exception.toString());
                    }
                });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close://取消
                dismiss();
                break;
            case R.id.tv_send://确认
                // Every account id gets its own send. The share activity starts once the loop has
                // queued all sends, without waiting for them to complete, and this branch does not
                // dismiss the popup.
                for (int i = 0; i < mListAccid.size(); i++) {
                    try {
                        // File names are "test" plus the index (test0, test1, ...), so each
                        // recipient gets its own file. A save failure stops the sending, says so
                        // and keeps the popup open.
                        seadMsg(mListAccid.get(i), "test" + i);
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUtils.showLong("发送失败");
                        return;
                    }
                }

                Intent intent = new Intent(getContext(), LongImgShareActivity.class);
                getContext().startActivity(intent);
                break;
        }
    }
}
