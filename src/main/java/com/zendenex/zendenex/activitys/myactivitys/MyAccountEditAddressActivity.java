/*
 * Edits one saved delivery address: the form is prefilled from a serialized bean passed in the
 * launching intent, and the user can replace the region through a picker activity and the name and
 * phone through the contacts picker. Both pickers report back through onActivityResult, which
 * stores the results in fields that getData reads when saving. Saving validates the form and sends
 * an edit request through HttpNet, while the title bar's right button opens a confirmation popup
 * that can send a delete request. On a "200" reply, edit finishes with RESULT_OK and the address
 * id, and delete finishes with result code 2.
 */
package com.zendenex.zendenex.activitys.myactivitys;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.beans.mybeans.AddressGoodsBean;
import com.zendenex.zendenex.customs.BottomPopWin;
import com.zendenex.zendenex.customs.LastInputEditText;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.BarRightClickListener;
import com.zendenex.zendenex.interfaces.BottomPotSelectLinstener;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.SetBgUtils;
import com.zendenex.zendenex.utils.ToastUtils;
import com.smarttop.library.bean.City;
import com.smarttop.library.bean.County;
import com.smarttop.library.bean.Province;

import java.io.Serializable;

public class MyAccountEditAddressActivity extends BaseActivity implements View.OnClickListener, BarRightClickListener {

    /**
     * Read from the "addressType" extra, defaulting to 1; the value 2 only changes the save button
     * label, and both values save through getData.
     */
    private int th_addressType = 1;

    /**
     * Stays null when the intent carries no "addressGoodsBean" extra, in which case init skips all
     * prefilling.
     */
    AddressGoodsBean.DataBean addressGoodsBean = null;
    private TextView tv_save, tv_address;
    private ImageView img_phone_book;
    private LinearLayout layout_select_address; // 选择省市区街道
    private LinearLayout layout_check;
    private Switch switch_on_off;

    private LastInputEditText et_name, et_phone, et_address_info; //姓名,电话,地址信息

    /**
     * Request codes 6 and 8 let onActivityResult tell the contacts result apart from the region
     * picker result.
     */
    private int REQUEST_SELECT_PHONE_NUMBER = 6; // 从通讯录中获取 开机号码
    private int REQUEST_SELECT_ADDRESS_NUMBER = 8; // 选择省市区地址
    private String TAG = "打印";

    private CheckBox th_checkBox = null;


    /**
     * Set only when the region picker returns RESULT_OK; while non-null, getData casts them to
     * Province, City and County and uses their names instead of the prefilled strings.
     */
    Serializable province;
    Serializable city;
    Serializable county;
    /**
     * Prefilled from the bean's comma-separated complete address, so an unchanged region is resent
     * as it was loaded.
     */
    String  provinceStr = "";
    String  cityStr= "";
    String  countyStr= "";

    /**
     * 0 is what gets sent when no type checkbox is selected.
     */
    int addreessTypeInt = 0; //类型 1:家 2:公司 3:学校
    private BottomPopWin bottomPopWin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account_edit_address);
        SetBgUtils.setAndroidNativeLightStatusBarsss(this, true);
        setTitleTV2(this, true, "编辑地址", "", true, this);
        init();

    }

    private void init() {
        Intent intent = getIntent();
        th_addressType = intent.getIntExtra("addressType", 1);
        addressGoodsBean = (AddressGoodsBean.DataBean) intent.getSerializableExtra("addressGoodsBean");

        et_name = (LastInputEditText) findViewById(R.id.et_name);
        et_name.requestFocus();
        et_phone = (LastInputEditText) findViewById(R.id.et_phone);
        img_phone_book = (ImageView) findViewById(R.id.img_phone_book); // 通讯录
        img_phone_book.setOnClickListener(this);

        layout_select_address = (LinearLayout) findViewById(R.id.layout_select_address);
        tv_save = (TextView) findViewById(R.id.tv_save);
        tv_save.setOnClickListener(this);
        tv_address = (TextView) findViewById(R.id.tv_address);
        et_address_info = (LastInputEditText) findViewById(R.id.et_address_info);
        layout_select_address.setOnClickListener(this);

        layout_check = (LinearLayout) findViewById(R.id.layout_check);
        switch_on_off = (Switch) findViewById(R.id.switch_on_off);

        // Each child of layout_check is cast to CheckBox and made to act as a single-choice group,
        // with th_checkBox holding the current choice. Clicking B while A is checked unchecks A,
        // keeps B and sets the type from B's label. Clicking A again when it is already checked
        // toggles it off, so th_checkBox becomes null and the type returns to 0.
        for (int i = 0; i < layout_check.getChildCount(); i++) {
            final CheckBox checkBox = (CheckBox) layout_check.getChildAt(i);
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    et_name.closeKey(MyAccountEditAddressActivity.this);
                    if (th_checkBox != null) {
                        th_checkBox.setChecked(false);
                    }
                    if (checkBox.isChecked()) {
                        th_checkBox = checkBox;
                        // A label other than the three known ones leaves addreessTypeInt at its
                        // previous value.
                        String s = checkBox.getText().toString();
                        if (s.equals("家")) {
                            addreessTypeInt = 1;
                        }
                        if (s.equals("公司")) {
                            addreessTypeInt = 2;
                        }
                        if (s.equals("学校")) {
                            addreessTypeInt = 3;
                        }
                    } else {
                        th_checkBox = null;
                        addreessTypeInt = 0;
                    }
                }
            });
        }

        if (addressGoodsBean != null) {
            et_name.setText(addressGoodsBean.getConsignee());
            et_phone.setText(addressGoodsBean.getConsignee_mobile());
            // The loop stops one piece short, so the last comma-separated piece never reaches
            // tv_address. For "A,B,C,D", tv_address gets "A B C" appended to its current text, and
            // provinceStr, cityStr and countyStr become A, B and C. Any pieces past the third are
            // shown but not stored in a field.
            String[] split = addressGoodsBean.getComplete().split(",");
            for (int i = 0; i < split.length - 1; i++) {
                if (i == 0) {
                    tv_address.setText(tv_address.getText().toString() + split[i]);
                } else {
                    tv_address.setText(tv_address.getText().toString() + " " + split[i]);
                }
                if (i == 0) {
                    provinceStr = split[i];
                }
                if (i == 1) {
                    cityStr = split[i];
                }
                if (i == 2) {
                    countyStr = split[i];
                }
            }
            et_address_info.setText(addressGoodsBean.getDetail());

            // Only the value 1 turns the switch on; any other value leaves it in its layout
            // default state.
            if (addressGoodsBean.getIs_tolerate() == 1) {
                switch_on_off.setChecked(true);
            }
            // Types 1 to 3 map to children 0 to 2, and th_checkBox is recorded so that the first
            // later click can uncheck the prefilled box.
            if (addressGoodsBean.getAddress_type()==1) {
                ((CheckBox) layout_check.getChildAt(0)).setChecked(true);
                th_checkBox = (CheckBox) layout_check.getChildAt(0);
                addreessTypeInt = 1;
            }
            if (addressGoodsBean.getAddress_type()==2) {
                ((CheckBox) layout_check.getChildAt(1)).setChecked(true);
                th_checkBox = (CheckBox) layout_check.getChildAt(1);
                addreessTypeInt = 2;
            }
            if (addressGoodsBean.getAddress_type()==3) {
                ((CheckBox) layout_check.getChildAt(2)).setChecked(true);
                th_checkBox = (CheckBox) layout_check.getChildAt(2);
                addreessTypeInt = 3;
            }
        }
        if (th_addressType == 2) {
            tv_save.setText("保存并使用");
        }
    }

    private void getData() {
        // Both the region text and the detail text must be non-empty; otherwise a toast is shown
        // and no request is sent.
        if (tv_address == null || tv_address.getText().length() <= 0) {
            ToastUtils.showLong("请选择省市区地址");
            return;
        }
        if (et_address_info == null || et_address_info.length() <= 0) {
            ToastUtils.showLong("请填写详细地址");
            return;
        }
        // Picker results take precedence over the strings parsed from the bean, field by field.
        if (province != null) {
            provinceStr = ((Province) province).name;
        }
        if (city != null) {
            cityStr = ((City)city).name;
        }
        if (county != null) {
            countyStr = ((County)county).name;
        }


        String detailAddress = et_address_info.getText().toString().trim();
        String consigneeName = et_name.getText().toString().trim();
        String consigneePhone = et_phone.getText().toString().trim();

        // The switch state is sent as 1 when checked and 0 otherwise.
        int switchOn_Off = (switch_on_off.isChecked()) ? 1 : 0;

        //获取到 省 市 区 地址
        //获取输入框 输入的 地址
        //电话
        //是否拒收 json 1 0
        HttpNet.address_edit_net(this, addressGoodsBean.getId() + "", provinceStr, cityStr, countyStr, detailAddress, consigneeName, consigneePhone, switchOn_Off, addreessTypeInt, new NetListener() {
            @Override
            public void getRetCodeString(String code, String msg) {
                // Any code other than "200" leaves the activity open, and msg is not used here.
                if (code.equals("200")) {
                    Intent intent = new Intent();
                    // The id goes back as a string extra named "addressId" for the caller to read.
                    intent.putExtra("addressId", addressGoodsBean.getId() + "");
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

    }

    /**
     * Deletes by the bean's id, with no local validation.
     */
    private void getDataDel(){
        HttpNet.address_del_net(this, addressGoodsBean.getId() + "", new NetListener() {
            @Override
            public void getRetCodeString(String code, String msg) {
                if (code.equals("200")) {
                    Intent intent = new Intent();
                    // Result code 2 lets the caller tell a deletion apart from an edit, which
                    // returns RESULT_OK (-1).
                    setResult(2, intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void onBarRightClick() {
        et_name.closeKey(this);
        // Only a selection reported as "t1" triggers the delete request; any other string does
        // nothing.
        bottomPopWin = new BottomPopWin(this, new BottomPotSelectLinstener() {
            @Override
            public void getSelectStr(String str) {
                //选择了 某一项 str 可以区分当前选择的是什么
                if (str.equals("t1")) {
                    getDataDel();
                }
            }
        });
        bottomPopWin.setTitleText("确认删除此地址？删除后无法恢复哦~");
        bottomPopWin.setTextView1Text("删除地址");
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.img_phone_book: // 通讯录
                // Picks a single phone entry; the resolveActivity check means nothing happens when
                // no app can handle the pick.
                intent = new Intent(Intent.ACTION_PICK);
                intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                if(intent.resolveActivity(getPackageManager()) != null){
                    startActivityForResult(intent, REQUEST_SELECT_PHONE_NUMBER);
                }
                break;
            case R.id.tv_save: // 保存
                // Both address types relabel the button and save the same way.
                if (th_addressType==1) {
                    tv_save.setText("保存");
                    getData();
                }
                if (th_addressType==2) {
                    tv_save.setText("保存并使用");
                    getData();
                }
                break;
            case R.id.layout_select_address: // 选择省市地址
                // The result comes back under REQUEST_SELECT_ADDRESS_NUMBER.
                intent = new Intent(this, MyPopAddressActivity.class);
                startActivityForResult(intent, REQUEST_SELECT_ADDRESS_NUMBER);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //如果返回地址结果
        if (requestCode == REQUEST_SELECT_ADDRESS_NUMBER && resultCode == RESULT_OK) {
            // These objects are kept as Serializable and are cast only in getData; addressInfo
            // replaces the whole tv_address text, including any prefilled region.
            province = data.getExtras().getSerializable("province");
            city = data.getExtras().getSerializable("city");
            county = data.getExtras().getSerializable("county");
            String addressInfo = data.getExtras().getString("addressInfo");
            tv_address.setText(addressInfo);

        }
        if (requestCode == REQUEST_SELECT_PHONE_NUMBER && resultCode == RESULT_OK) {
            // Get the URI and query the content provider for the phone number
            Uri contactUri = data.getData();
            // Only the first row of the picked contact is read, taking its display name and
            // number.
            String[] projection = new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER,ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};
            Cursor cursor = getContentResolver().query(contactUri, projection,
                    null, null, null);

            // If the cursor returned is valid, get the phone number
            if (cursor != null && cursor.moveToFirst()) {
                int nameColumn = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                int numberColumn = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                String s = cursor.getString(nameColumn);
                String number = cursor.getString(numberColumn);
                et_name.setText(s);
                // Spaces are removed, so "138 0013 8000" becomes "13800138000"; the picked display
                // name also overwrites whatever name was typed.
                et_phone.setText(number.replaceAll(" ", ""));
                Log.e(TAG, "onActivityResult: " + s);
                Log.e(TAG, "onActivityResult: " + number);
                cursor.close();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the activity is paused, for example when a picker
        // opens.
        et_name.closeKey(this);
    }
}
