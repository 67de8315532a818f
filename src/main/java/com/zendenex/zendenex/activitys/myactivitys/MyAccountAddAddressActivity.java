/*
 * Form for a new delivery address. It takes a name, a phone number, a province, city and county
 * picked in MyPopAddressActivity, a detail line, a default switch and one address type from the
 * checkboxes in layout_check. The phone-book icon opens the system contact picker and copies the
 * chosen name and number into the form. Both pickers report back through onActivityResult, which
 * fills the region fields that getData reads. tv_save calls getData, which validates the form,
 * posts the address and returns RESULT_OK to the caller on a "200" reply.
 */
package com.zendenex.zendenex.activitys.myactivitys;

import android.content.ContentResolver;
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
import com.zendenex.zendenex.customs.LastInputEditText;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.SetBgUtils;
import com.zendenex.zendenex.utils.ToastUtils;
import com.smarttop.library.bean.City;
import com.smarttop.library.bean.County;
import com.smarttop.library.bean.Province;

import java.io.Serializable;

/**
 * 添加收货地址
 */
public class MyAccountAddAddressActivity extends BaseActivity implements View.OnClickListener {
    private ImageView img_phone_book;
    private LastInputEditText et_name;
    private LastInputEditText et_phone;
    private LinearLayout layout_select_address;
    private LastInputEditText et_address_info;
    private TextView tv_address,tv_save;
    private Switch switch_on_off;
    private LinearLayout layout_check;
    /**
     * Read from the "addressType" extra, with 1 as the default. A value of 2 only changes the save
     * button text to "保存并使用".
     */
    private int th_addressType = 1;
    /**
     * These request codes tell the two onActivityResult cases apart, so they must differ.
     */
    private int REQUEST_SELECT_PHONE_NUMBER = 0x06;//调用系统通讯录
    private int REQUEST_SELECT_ADDRESS_NUMBER = 0x08;//调用选择地址框
    private String TAG = "打印";
    /**
     * Holds the checkbox currently selected in layout_check, or null when none is. It makes the
     * group behave as single-choice.
     */
    private CheckBox th_checkBox = null;
    /**
     * Filled from the address picker result and cast to Province, City and County in getData. Each
     * stays null until a pick succeeds.
     */
    Serializable province,city,county;
    /**
     * Address type sent to the server: 1, 2 or 3 from the checkbox label, or 0 when nothing is
     * selected.
     */
    int addreessTypeInt = 0;
    /**
     * 虚函数
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account_add_address);
        SetBgUtils.setAndroidNativeLightStatusBarsss(this, true);
        setTitleTV(this, true, "新增地址", "", null);

        init();
    }

    private void init() {
        th_addressType = getIntent().getIntExtra("addressType",1);
        img_phone_book = findViewById(R.id.img_phone_book);
        et_name = findViewById(R.id.et_name);
        et_name.requestFocus();
        et_phone = findViewById(R.id.et_phone);
        et_address_info = findViewById(R.id.et_address_info);
        layout_check = findViewById(R.id.layout_check);
        switch_on_off = findViewById(R.id.switch_on_off);
        tv_save = findViewById(R.id.tv_save);
        tv_save.setOnClickListener(this);
        img_phone_book.setOnClickListener(this);
        layout_select_address = findViewById(R.id.layout_select_address);
        tv_address = findViewById(R.id.tv_address);
        layout_select_address.setOnClickListener(this);
         //地址类型单选
         for (int i=0;i<layout_check.getChildCount();i++){
             // Every child of layout_check is cast to CheckBox, so the layout must hold only
             // CheckBoxes.
             final CheckBox  checkBox = (CheckBox) layout_check.getChildAt(i);
             checkBox.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     //关闭键盘
                     et_name.closeKey(MyAccountAddAddressActivity.this);

                     // A CheckBox has already toggled itself when its click listener runs, so this
                     // unchecks the previous choice and the new state is read below. Example: with
                     // "家" selected, tapping "公司" unchecks "家", finds "公司" checked and sets the
                     // type to 2. Tapping "公司" again leaves it unchecked, clears th_checkBox and
                     // resets the type to 0.
                     if(th_checkBox !=null){
                         th_checkBox.setChecked(false);
                     }
                     if(checkBox.isChecked()){
                         th_checkBox = checkBox;
                         // A label other than these three leaves addreessTypeInt at its previous
                         // value.
                         String text = checkBox.getText().toString();
                         if(text.equals("家")){
                             addreessTypeInt = 1;
                         }
                         if(text.equals("公司")){
                             addreessTypeInt = 2;
                         }
                         if(text.equals("学校")){
                             addreessTypeInt = 3;
                         }

                     }else {
                         th_checkBox = null;
                         addreessTypeInt =0;
                     }
                 }
             });
         }

        if(th_addressType ==2){
            tv_save.setText("保存并使用");
        }
    }
    /**
     * 添加地址接口
     */
    private void getData(){
        // The region is checked first, then the detail text. Name and phone are sent trimmed, with
        // no check here.
        if(province == null || city == null ||county == null ){
            ToastUtils.showLong("请选择省市区地址");
            return;
        }
        if(et_address_info ==null || et_address_info.length()<=0){
            ToastUtils.showLong("请填写详细地址");
            return;
        }

        // The switch maps to 1 when on and 0 when off. The casts rely on the picker having stored
        // Province, City and County objects under those keys.
        HttpNet.address_add_net(MyAccountAddAddressActivity.this,((Province)province).name,((City)city).name
        ,((County)county).name,et_address_info.getText().toString().trim(),et_name.getText().toString().trim(),
                et_phone.getText().toString().trim(),switch_on_off.isChecked()?  1:0 ,addreessTypeInt, new NetListener() {
            @Override
            public void getRetCodeString(String msg, String retString) {
                if(msg.equals("200")){
                    Intent intent = new Intent();
                    // RESULT_OK makes the address list page reload. Any other reply keeps the form
                    // open.
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }
    /**
     * 控件点击事件
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            //调用系统通讯录
            case R.id.img_phone_book:
                //使用隐式意图，启动联系人
                Intent i = new Intent(Intent.ACTION_PICK);
                //设置数据类型
                i.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                // The picker starts only when some app can handle ACTION_PICK for phone entries.
                // Otherwise the tap does nothing.
                if (i.resolveActivity(this.getPackageManager()) != null) {
                    // 请求码
                    startActivityForResult(i, REQUEST_SELECT_PHONE_NUMBER);
                }
                break;
            case R.id.layout_select_address:
                //调用选择地址
                startActivityForResult(new Intent(this,MyPopAddressActivity.class),
                        REQUEST_SELECT_ADDRESS_NUMBER);
                break;
            case R.id.tv_save:
                getData();
                break;
        }
    }

    /**
     * 选择地址及获取手机通讯录联系人回调
     *
     * @param: requestCode
     * @param: resultCode
     * @param: data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The address result carries the three region objects plus a ready-made addressInfo string
        // used only for display.
        if(requestCode ==REQUEST_SELECT_ADDRESS_NUMBER && resultCode == RESULT_OK){
                  province = data.getExtras().getSerializable("province");
                  city = data.getExtras().getSerializable("city");
                  county = data.getExtras().getSerializable("county");
             String addressInfo = data.getExtras().getString("addressInfo");
             tv_address.setText(addressInfo);
        }
        if (requestCode == REQUEST_SELECT_PHONE_NUMBER && resultCode == RESULT_OK) {
            //获取选中联系人的Uri
            Uri uri = data.getData();
            // The query asks for two columns of the picked entry: Phone.DATA for the number and
            // DISPLAY_NAME for the name. Only the first row is read.
            String[] contacts = {ContactsContract.CommonDataKinds.Phone.DATA, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};
            //获取ContentResolver
            ContentResolver resolver = getContentResolver();
            //查询数据
            Cursor cursor = resolver.query(uri, contacts, null, null, null);
            //读取第一条数据
            if (cursor != null && cursor.moveToFirst()) {
                //获取联系人姓名列索引
                int nameColumn = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                //获取联系人电话列索引
                int numColumn = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA);
                //根据index拿联系人姓名
                String names = cursor.getString(nameColumn);
                //根据index获取该联系人电话
                String nums = cursor.getString(numColumn);
                // The number goes into et_phone with every space removed, so "138 0013 8000"
                // becomes "13800138000".
                et_name.setText(names);
                //将电话号码中的空格全部去除
                et_phone.setText(nums.replaceAll(" ",""));
                Log.e(TAG, "onActivityResult: "+names );
                Log.e(TAG, "onActivityResult: "+nums);
            }
            //关闭游标
            if (cursor != null) {
                // The cursor is closed whether or not a row was read.
                cursor.close();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //关闭键盘
        et_name.closeKey(MyAccountAddAddressActivity.this);
    }
}
