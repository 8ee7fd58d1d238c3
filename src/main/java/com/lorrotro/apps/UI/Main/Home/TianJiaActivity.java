/*
 * Collects a house registration: a typed name plus five picked values for estate, building, room,
 * identity and sex. Each picker row calls initScroll with its own option list and target TextView;
 * initScroll opens a dialog holding a snapping vertical list and writes the chosen option back
 * into that TextView. The textState and selectDialog fields are shared by all pickers and are
 * replaced each time a dialog opens, so only one picker is active at a time. Submitting checks
 * only the name, saves "ok" through PreferencesUtil.saveIndex, then shows a confirmation dialog
 * that closes the screen.
 */
package com.lorrotro.apps.UI.Main.Home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

import com.lorrotro.apps.Adapter.SelectAdapter;
import com.lorrotro.apps.R;
import com.lorrotro.apps.UI.Basic.BasicActivity;
import com.lorrotro.apps.UI.View.CenterLayoutManager;
import com.lorrotro.apps.UI.View.MyDialog;
import com.lorrotro.apps.UI.View.SelectDialog;
import com.lorrotro.apps.utils.PreferencesUtil;

import java.util.ArrayList;

public class TianJiaActivity extends BasicActivity {
    private TextView tv_title,tv_xiaoqi,tv_loudong,tv_fanghao,tv_sex,tv_shenfen;
    private EditText ed_name;
    private SelectDialog selectDialog;
    /**
     * Holds the list of the most recently opened picker dialog; each initScroll call replaces it.
     */
    private RecyclerView rv_state;
    /**
     * Option the open picker last settled on after a scroll; null means the user has not scrolled
     * since the dialog opened.
     */
    private String textState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tian_jia);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.ll_xiaoqi).setOnClickListener(this);
        findViewById(R.id.ll_loudong).setOnClickListener(this);
        findViewById(R.id.ll_fanghao).setOnClickListener(this);
        findViewById(R.id.ll_shenfen).setOnClickListener(this);
        findViewById(R.id.ll_sex).setOnClickListener(this);
        findViewById(R.id.tv_send).setOnClickListener(this);
        tv_xiaoqi = findViewById(R.id.tv_xiaoqi);
        tv_loudong = findViewById(R.id.tv_loudong);
        tv_fanghao = findViewById(R.id.tv_fanghao);
        tv_shenfen = findViewById(R.id.tv_shenfen);

        tv_title = findViewById(R.id.tv_title);
        tv_sex = findViewById(R.id.tv_sex);
        ed_name = findViewById(R.id.ed_name);

        tv_title.setText("添加房屋");
    }

    @Override
    public void onClick(View view) {
        ArrayList<String> arrayList;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send:
//                判断数据是否填写完整
                String name = ed_name.getText().toString();
                // Only the name is validated; the picked fields may still show their layout
                // defaults when the form is submitted.
                if (TextUtils.isEmpty(name)){
                    showToast("请将资料填写完整");
                    return;
                }
                // The flag is saved before the dialog is shown, so it is already stored even if
                // the user never taps confirm.
                PreferencesUtil.saveIndex(TianJiaActivity.this, "ok");
                new MyDialog(TianJiaActivity.this).builder()
                        .setCancelable(false)
                        .setTitle(getString(R.string.hint))
                        .setMsg("已提交，请等待工作人员审核")
                        .setPositiveButton(getString(R.string.confirm), R.color.white, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        }).show();

                break;
            case R.id.ll_shenfen:
                // Each picker case builds a fresh list and passes the TextView it fills, so the
                // same initScroll method serves all five rows.
                arrayList = new ArrayList<>();
                arrayList.add("业主");
                arrayList.add("住户");
                arrayList.add("租户");
                initScroll(tv_shenfen, arrayList);
                break;
            case R.id.ll_sex:
                arrayList = new ArrayList<>();
                arrayList.add("男");
                arrayList.add("女");
                initScroll(tv_sex, arrayList);
                break;
            case R.id.ll_fanghao:
                arrayList = new ArrayList<>();
                arrayList.add("101");
                arrayList.add("302");
                initScroll(tv_fanghao, arrayList);
                break;
            case R.id.ll_loudong:
                arrayList = new ArrayList<>();
                arrayList.add("1单元");
                arrayList.add("2单元");
                initScroll(tv_loudong, arrayList);
                break;
            case R.id.ll_xiaoqi:
                arrayList = new ArrayList<>();
                arrayList.add("翰林苑");
                initScroll(tv_xiaoqi, arrayList);
                break;

        }
    }



    /**
     * Opens a picker dialog for arrayList and writes the confirmed choice into tv. A selection is
     * recorded only when a scroll comes to rest, so the list must be non-empty for confirm to work
     * without scrolling.
     */
    public void initScroll(TextView tv, ArrayList<String> arrayList) {
        // 清除上一次选择框留下的选中值
        textState = null;
        View view = LayoutInflater.from(TianJiaActivity.this).inflate(R.layout.dialog_choose_addr, null);
        rv_state = view.findViewById(R.id.rv_state);
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the user confirms without scrolling, textState is still null from the reset
                // above, so the first option is used: for the sex list this writes "男".
                tv.setText(TextUtils.isEmpty(textState) ? arrayList.get(0) : textState);
                selectDialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDialog.dismiss();
            }
        });

        // A new dialog is created on each call and stored in the field; the confirm and cancel
        // handlers read the field when clicked, which at that point is this dialog.
        selectDialog = new SelectDialog(TianJiaActivity.this, view);

        SelectAdapter addrAdapter = new SelectAdapter(TianJiaActivity.this, arrayList);
        LinearSnapHelper snapHelper = new LinearSnapHelper();

        // LinearSnapHelper.attachToRecyclerView throws IllegalStateException if the RecyclerView
        // already has an OnFlingListener, so any existing one is cleared first.
        rv_state.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(rv_state);

//       线性布局
        LinearLayoutManager linearLayoutManager = new CenterLayoutManager(TianJiaActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_state.setLayoutManager(linearLayoutManager);
        rv_state.setAdapter(addrAdapter);

        rv_state.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Set by onScrolled when the list actually moves, so an idle event without real
            // movement does not overwrite the current selection.
            boolean mScrolled = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The snapped item is read only once scrolling stops, after the snap helper has
                // settled the list on one view.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mScrolled) {
                    mScrolled = false;
                    // The snap helper's view is matched against the visible positions to recover
                    // the adapter position of the item the list came to rest on.
                    View snapView = snapHelper.findSnapView(rv_state.getLayoutManager());
                    if (snapView == null) {
                        return;
                    }
                    RecyclerView.LayoutManager manager = rv_state.getLayoutManager();
                    if (manager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearManager = (LinearLayoutManager) manager;
                        int start = linearManager.findFirstVisibleItemPosition();
                        int end = linearManager.findLastVisibleItemPosition();
                        for (int index = start; index <= end; index++) {
                            if (snapView.equals(linearManager.findViewByPosition(index))) {
                                textState = arrayList.get(index - 1);
                                return;
                            }
                        }
                    }
                }
            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // onScrolled can also be called with zero deltas, for example after a layout pass;
                // those calls are ignored so they do not count as user movement.
                if (dx != 0 || dy != 0) {
                    mScrolled = true;
                }
            }


        });

        selectDialog.show();

    }


}
