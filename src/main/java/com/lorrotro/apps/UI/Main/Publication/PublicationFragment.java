/*
 * Runs a publication tab: two tab labels, ll_1 and ll_2, and entries that open other screens.
 * Tapping a label shows a loading indicator that a background thread dismisses after 2000 ms,
 * resets both labels to gray and highlights the tapped one in blue. The work entries open
 * GongZuoActivity with index "1" to "3" or NeiRongActivity, and the meeting entries open
 * NoInfoActivity with index "1" to "3", which picks its title.
 */
package com.lorrotro.apps.UI.Main.Publication;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrotro.apps.R;
import com.lorrotro.apps.UI.Basic.BasicFragment;
import com.lorrotro.apps.UI.Main.Shopping.NeiRongActivity;

public class PublicationFragment extends BasicFragment {
    public PublicationFragment() {
    }

    /**
     * Text and underline pairs for the two tab labels, restyled together on every label tap.
     */
    private TextView tv_shenqi1,tv_shenqi2;
    private View v_shenqi1,v_shenqi2;

    @Override
    public void reShow() {
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_publication, null);
        view.findViewById(R.id.ll_1).setOnClickListener(this);
        view.findViewById(R.id.ll_2).setOnClickListener(this);
        view.findViewById(R.id.ll_gongzuo1).setOnClickListener(this);
        view.findViewById(R.id.ll_gongzuo2).setOnClickListener(this);
        view.findViewById(R.id.ll_gongzuo3).setOnClickListener(this);
        view.findViewById(R.id.ll_gongzuo4).setOnClickListener(this);
        view.findViewById(R.id.ll_he_hui_2).setOnClickListener(this);
        view.findViewById(R.id.ll_he_hui_1).setOnClickListener(this);
        view.findViewById(R.id.tv_duo).setOnClickListener(this);
        tv_shenqi1 = view.findViewById(R.id.tv_shenqi1);
        tv_shenqi2 = view.findViewById(R.id.tv_shenqi2);
        v_shenqi1 = view.findViewById(R.id.v_shenqi1);
        v_shenqi2 = view.findViewById(R.id.v_shenqi2);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_1:
                // Resetting both labels before colouring the tapped one keeps exactly one label
                // highlighted; the highlight appears at once, not after the 2-second wait.
                showSleepLoading();
                initTextSizeColor();
                tv_shenqi1.setTextColor(getResources().getColor(R.color.blue));
                v_shenqi1.setBackground(getResources().getDrawable(R.color.blue));
                break;
            case R.id.ll_2:
                showSleepLoading();
                initTextSizeColor();
                tv_shenqi2.setTextColor(getResources().getColor(R.color.blue));
                v_shenqi2.setBackground(getResources().getDrawable(R.color.blue));
                break;
            case R.id.ll_gongzuo1:
                // The index here selects the section GongZuoActivity shows; "1" shows cl_1.
                startActivity(new Intent(getActivity(), GongZuoActivity.class).putExtra("title","工作计划").putExtra("index","1"));
                break;
            case R.id.ll_gongzuo2:
                // NeiRongActivity gets only a title extra, with no index.
                startActivity(new Intent(getActivity(), NeiRongActivity.class).putExtra("title","工作逾期"));
                break;
            case R.id.ll_gongzuo3:
                startActivity(new Intent(getActivity(), GongZuoActivity.class).putExtra("title","工作查询").putExtra("index","2"));
                break;
            case R.id.ll_gongzuo4:
                startActivity(new Intent(getActivity(), GongZuoActivity.class).putExtra("title","内部邮件").putExtra("index","3"));
                break;
            case R.id.ll_he_hui_2:
                // NoInfoActivity maps index "2" to "视频会议", "1" to "专业工作" and "3" to "业务通知" for its
                // title.
                startActivity(new Intent(getActivity(),NoInfoActivity.class).putExtra("index","2"));
                break;
            case R.id.ll_he_hui_1:
                startActivity(new Intent(getActivity(),NoInfoActivity.class).putExtra("index","1"));
                break;
            case R.id.tv_duo:
                startActivity(new Intent(getActivity(),NoInfoActivity.class).putExtra("index","3"));
                break;
        }
    }

    /**
     * Returns both labels to the unselected look: gray text and a transparent underline.
     */
    private void initTextSizeColor(){
        tv_shenqi1.setTextColor(getResources().getColor(R.color.gray));
        tv_shenqi2.setTextColor(getResources().getColor(R.color.gray));
        v_shenqi1.setBackground(getResources().getDrawable(R.color.transparent));
        v_shenqi2.setBackground(getResources().getDrawable(R.color.transparent));
    }

    /**
     * Shows the loading indicator, then a new thread sleeps 2000 ms and dismisses it; if the sleep
     * is interrupted the trace is printed and dismissLoading is not called from here.
     */
    private void showSleepLoading(){
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                    dismissLoading();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
