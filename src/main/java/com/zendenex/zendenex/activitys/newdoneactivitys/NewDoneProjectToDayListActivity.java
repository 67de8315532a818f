/*
 * Lets the user choose which tasks become today's tasks and submit them. getDatas loads the tasks
 * and preselects rows whose check type is 1 or whose urge flag is "1", filling saveSelectList and
 * idsStr and showing the count on the submit button. Later changes come back through the adapter's
 * listener, which rebuilds idsStr and the button text from the ids it reports. Submitting sends
 * idsStr without its trailing comma, or an empty string, and closes the screen once the server
 * answers "200".
 */
package com.zendenex.zendenex.activitys.newdoneactivitys;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.adapters.newdoneadapters.ProjectToDayListAdapter;
import com.zendenex.zendenex.beans.newdonebeans.NewWorkEventComListsBean1;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.IsSelectListsListener;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.SetBgUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class NewDoneProjectToDayListActivity extends BaseActivity implements View.OnClickListener{


    private ImageView leftBreakImg;
    private TextView tv_submit;
    //分页
    private SmartRefreshLayout refreshLayout;

    private RecyclerView mRvMain;

    /**
     * Counts only the rows preselected on load; after the user changes the selection, the button
     * shows idsList.size() instead.
     */
    private int sumInt=0;
    private List<String>saveSelectList=new ArrayList<>();
    /**
     * Comma-separated ids with a trailing comma, for example ids 5 and 9 give "5,9,".
     */
    private String idsStr="";
    private List<NewWorkEventComListsBean1.DataBeanX.DataBean> mList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_done_project_to_day_list);
        SetBgUtils.setAndroidNativeLightStatusBarsss(this, true);
        init();
        getDatas();
    }

    private void init() {
        //返回键
        leftBreakImg = (ImageView) findViewById(R.id.leftBreakImg);
        tv_submit= (TextView) findViewById(R.id.tv_submit);
        //分页
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        mRvMain=(RecyclerView)findViewById(R.id.rv_main);
        mRvMain.setLayoutManager(new LinearLayoutManager(this));
        //设置刷新头和尾
        ClassicsHeader mClassicsHeader = new ClassicsHeader(this);
        ClassicsFooter mClassicsFooter = new ClassicsFooter(this);
        refreshLayout.setRefreshHeader(mClassicsHeader);
        refreshLayout.setRefreshFooter(mClassicsFooter);
        refreshLayout.setEnableRefresh(false);               //是否启用下拉刷新功能
        refreshLayout.setEnableLoadmore(false);
        leftBreakImg.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
    }

    private void getDatas() {
        HttpNet.new_work_event_com_lists_url_net(this, null, new NetListener() {
            @Override
            public void getRetCodeString(String retStr, String response) {
                String jsonStr = response;
                if (retStr.equals("200")) {

                    NewWorkEventComListsBean1 bean=new Gson().fromJson(jsonStr, NewWorkEventComListsBean1.class);
                    mList=bean.getData().getData();
 //已勾选或已是今日任务的条目默认选中
                    for(int i=0;i<mList.size();i++){
                        if(mList.get(i).getCheck_type()==1||mList.get(i).getIndex_urge().equals("1")){
                            saveSelectList.add(mList.get(i).getId());
                            idsStr+=mList.get(i).getId()+",";
                            sumInt++;
                            tv_submit.setText("确定("+sumInt+")");
                        }
                    }

                    // saveSelectList tells the adapter which rows to show as checked at first.
                    mRvMain.setAdapter(new ProjectToDayListAdapter(NewDoneProjectToDayListActivity.this, saveSelectList, mList, new IsSelectListsListener() {
                        @Override
                        public void getSelectLists(List<?> list, List<String> idsList) {
                            // Cleared and rebuilt from idsList on every change, so an empty
                            // selection leaves idsStr as "" and the button as plain "确定".
                            idsStr="";
                            tv_submit.setText("确定");
    //选中
                            for(int i=0;i<idsList.size();i++){
                                System.out.println("打印选中id="+((NewWorkEventComListsBean1.DataBeanX.DataBean)list.get(i)).getId());
                                idsStr+=idsList.get(i)+",";
                                tv_submit.setText("确定("+idsList.size()+")");
                            }
                            // Takes the adapter's list as the new mList before redrawing.
                            mList=(List<NewWorkEventComListsBean1.DataBeanX.DataBean>)list;
                            mRvMain.getAdapter().notifyDataSetChanged();
                        }
                    }));
                }
            }

        });
    }

    /**设置是否今日任务 */
    private void getDataSetToDay() {
        // Example: "5,9," is sent as "5,9".
        if(idsStr!=null&&idsStr.length()>0){
            //去掉末尾的逗号，不改动已保存的id串，以便再次提交
            String submitIdsStr=idsStr.substring(0,idsStr.length()-1);
            HttpNet.work_event_set_index_urge_net(this, submitIdsStr, new NetListener() {
                @Override
                public void getRetCodeString(String retStr, String response) {
                    if (retStr.equals("200")) {
                        finish();
                    }
                }

            });
        }else {
            // With nothing selected an empty id string is still sent.
            HttpNet.work_event_set_index_urge_net(this, "", new NetListener() {
                @Override
                public void getRetCodeString(String retStr, String response) {
                    // Any code other than "200" keeps the screen open.
                    if (retStr.equals("200")) {
                        finish();
                    }
                }

            });
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftBreakImg:
                finish();
                break;
            case R.id.tv_submit:
                getDataSetToDay();
                break;
            default:
                break;
        }

    }
}
