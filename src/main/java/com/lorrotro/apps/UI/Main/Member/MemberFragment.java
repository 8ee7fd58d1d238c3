/*
 * Runs the member tab: one onClick switch handles every view registered in initView, covering the
 * cache-size row, the review-state label, info toasts, logout and the avatar. The avatar runs as a
 * chain of results: tapping iv_head opens a camera/album chooser, an ALBUM or CAMERA result that
 * reaches onActivityResult is turned into a source Uri and handed to cutImg, and cutImg starts a
 * crop whose CUT_PHOTO result is decoded from cut_picture_path into iv_head. The review state is
 * read from PreferencesUtil in initView, on each tv_state tap and in onResume. TransScrollView
 * reports scrolling through onTranslucentChanged, which toggles the action bar title.
 */
package com.lorrotro.apps.UI.Main.Member;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrotro.apps.R;
import com.lorrotro.apps.UI.Basic.BasicFragment;
import com.lorrotro.apps.UI.Login.LoginActivity;
import com.lorrotro.apps.UI.Main.Home.TianJiaActivity;
import com.lorrotro.apps.UI.Main.Home.XiaoXiActivity;
import com.lorrotro.apps.UI.View.BottomDialog;
import com.lorrotro.apps.UI.View.MyCancelDialog;
import com.lorrotro.apps.UI.View.TransActionBar;
import com.lorrotro.apps.UI.View.TransScrollView;
import com.lorrotro.apps.utils.ChoosePictureUtils;
import com.lorrotro.apps.utils.DataCleanManager;
import com.lorrotro.apps.utils.ImageTool;
import com.lorrotro.apps.utils.PreferencesUtil;

import java.io.File;
import java.util.ArrayList;

public class MemberFragment extends BasicFragment implements TransScrollView.TranslucentChangedListener {
    public MemberFragment() {
    }
    private TextView tv_cache_size,tv_state;
    private TransScrollView tsv_item;
    /**
     * cut_picture_path is written by cutImg and read when the CUT_PHOTO result returns, so it must
     * survive between those two calls; index holds the last preference value read, where "ok"
     * marks the under-review state; imagePath is the album file path, or null when the query gives
     * none.
     */
    private String cut_picture_path,index,imagePath;
    private ImageView iv_head;
    private TransActionBar actionBar;
    private ConstraintLayout cl_lay_header;
    private ArrayList<String> data = new ArrayList<>();

    @Override
    public void reShow() {
    }

    /**
     * Writes the text from DataCleanManager.getTotalCacheSize into tv_cache_size; on any exception
     * the trace is printed and the label keeps its previous text. Runs once in initView and again
     * after each cache clear.
     */
    private void TotalCacheSize(){
        try{
            tv_cache_size.setText(DataCleanManager.getTotalCacheSize(getActivity()));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_member, null);
        view.findViewById(R.id.iv_setting).setOnClickListener(this);
        actionBar = view.findViewById(R.id.actionbar);
        cl_lay_header = view.findViewById(R.id.cl_lay_header);
        tsv_item = view.findViewById(R.id.tsv_item);
        tv_cache_size = view.findViewById(R.id.tv_cache_size);
        // Must come after tv_cache_size is bound just above, since TotalCacheSize writes straight
        // into it.
        TotalCacheSize();
        view.findViewById(R.id.ll_cache_size).setOnClickListener(this);
        view.findViewById(R.id.ll_update).setOnClickListener(this);
        view.findViewById(R.id.ll_guanyu).setOnClickListener(this);
        view.findViewById(R.id.ll_privacy).setOnClickListener(this);
        view.findViewById(R.id.ll_account_setting).setOnClickListener(this);
        view.findViewById(R.id.ll_logout).setOnClickListener(this);
        actionBar.setData(getString(R.string.member), 0, null, 0, null);
        actionBar.setNeedTranslucent();//设置需要透明
        tsv_item.setTranslucentChangedListener(this);
        // The scroll view gets the action bar to fade and the header to zoom on pull, and reports
        // changes to this fragment through the listener set on the line before.
        tsv_item.setTransView(actionBar);
        tsv_item.setPullZoomView(cl_lay_header);

        iv_head = view.findViewById(R.id.iv_head);
        tv_state = view.findViewById(R.id.tv_state);
        iv_head.setOnClickListener(this);
        tv_state.setOnClickListener(this);
        // Read here, on each tap of tv_state and on each resume, so a change made in another
        // screen shows up when the user comes back.
        index = PreferencesUtil.getIndex(getActivity());
        // Only the "ok" value changes the label; any other value leaves the text and colour from
        // the layout.
        if(index.equals("ok")){
            tv_state.setText("状态: 审核中");
            tv_state.setTextColor(getResources().getColor(R.color.yellow));
        }
        return view;

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        Uri src_uri = null;
        if (requestCode == ChoosePictureUtils.ALBUM) {
            if (data == null) {
                return;
            }
            Uri uri = data.getData();
            if (uri == null) {
                return;
            }
            // The absolute file path is read from the media DATA column of the first row; a
            // provider without that column (index -1) or without a row gives no path.
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = getActivity().getContentResolver().query(uri, filePathColumn, null, null, null);
            // The query can return null, for example when no provider answers for the Uri, and
            // then the pick is dropped.
            if (cursor == null) {
                return;
            }
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            //获取图片的绝对路径
            imagePath = cursor.moveToFirst() && columnIndex >= 0 ? cursor.getString(columnIndex) : null;
            // The cursor is closed before the path is used; only the copied string is needed after
            // this.
            cursor.close();
            // Without a path the picked content Uri itself goes to the crop.
            src_uri = imagePath == null ? uri : ImageTool.getUriByPath(getActivity(),imagePath);
        } else if (requestCode == ChoosePictureUtils.CAMERA) {
            // The camera result intent is not read; the Uri held in ChoosePictureUtils.imageUri is
            // cropped instead.
            src_uri =  ChoosePictureUtils.imageUri;
        } else if (requestCode == ChoosePictureUtils.CUT_PHOTO){
            // The crop wrote its picture to cut_picture_path (EXTRA_OUTPUT).
            iv_head.setImageBitmap(BitmapFactory.decodeFile(cut_picture_path));
        }
        // src_uri stays null for CUT_PHOTO and for any other request code, so a finished crop does
        // not start another one.
        if(src_uri != null) {
            cutImg(src_uri);
        }
    }

    /**
     * Each call makes a fresh output path and stores it in the field before starting the crop, so
     * every crop writes a new file and the CUT_PHOTO branch knows where to read it.
     */
    private void cutImg(Uri src_uri){
        if(src_uri == null) return;
        cut_picture_path = ChoosePictureUtils.pictureDir + "/" + ChoosePictureUtils.newFileName();
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(src_uri,"image/*");
        intent.putExtra("crop","true");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(cut_picture_path)));
        intent.putExtra("aspectX", 1);// 裁剪框比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG);// 图片格式
        intent.putExtra("outputX", 480);// 输出图片大小
        intent.putExtra("outputY", 480);
        intent.putExtra("scale", true);//取消黑边
        intent.putExtra("scaleUpIfNeeded", true);// 去黑边
        // With return-data false the crop result carries no bitmap extra; the picture is only
        // available as the file given in EXTRA_OUTPUT.
        intent.putExtra("return-data", false);
        startActivityForResult(intent, ChoosePictureUtils.CUT_PHOTO);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_state:
                // Read again at tap time so that a state saved since the view was built is
                // respected.
                index = PreferencesUtil.getIndex(getActivity());
                if(!index.equals("ok")){
                    startActivity(new Intent(getActivity(),TianJiaActivity.class));
                }else{
                    showToast("正在审核，请等待");
                }
                break;
            case R.id.iv_setting:
                startActivity(new Intent(getActivity(),XiaoXiActivity.class));
                break;
            case R.id.ll_cache_size:
                // Confirming clears every cache and then recomputes the size, so the label shows
                // the size left after clearing; Cancel passes a null listener.
                new MyCancelDialog(getActivity()).builder()
                        .setTitle("提示")
                        .setMsg("是否清楚缓存")
                        .setNegativeButton(getString(R.string.cancel), R.color.black,null)
                        .setPositiveButton(getString(R.string.confirm), R.color.white,new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DataCleanManager.clearAllCache(getActivity());
                                TotalCacheSize();
                            }
                        }).show();
                break;
            case R.id.ll_guanyu:
                showToast(getString(R.string.app_name)+"版本:1.0.1");
                break;
            case R.id.ll_update:
                showToast("已经是最新版本了");
                break;
            // Confirming clears the login through PreferencesUtil, opens LoginActivity and
            // finishes the host activity, so Back does not return to this tab.
            case R.id.ll_logout:
                new MyCancelDialog(getActivity()).builder()
                        .setTitle(getString(R.string.logout))
                        .setMsg(getString(R.string.logout_msg))
                        .setNegativeButton(getString(R.string.cancel), R.color.black,null)
                        .setPositiveButton(getString(R.string.confirm), R.color.white,new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PreferencesUtil.logout(getActivity());
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                                getActivity().finish();
                            }
                        }).show();
                break;
            case R.id.ll_account_setting:
                Intent intent = new Intent(getActivity(), UserAgreementActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_privacy:
                startActivity(new Intent(getActivity(), PrivacyActivity.class));
                break;
            case R.id.iv_head:
                // Camera and album choices each start their own picker, and a result with ALBUM or
                // CAMERA code that reaches this fragment continues in onActivityResult.
                new BottomDialog(getActivity()).builder()
                        .setOneButton(getString(R.string.camera_upload), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //相机
                                ChoosePictureUtils.openCamera(getActivity());
                            }
                        })
                        .setTwoButton(getString(R.string.gallery_upload), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //图库
                                ChoosePictureUtils.openAlbum(getActivity());
                            }
                        })
                        .setThreeButton(getString(R.string.cancel), null)
                        .show();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again, so a state saved in another screen (TianJiaActivity) shows on return.
        index = PreferencesUtil.getIndex(getActivity());
        if (index.equals("ok")) {
            tv_state.setText("状态: 审核中");
            tv_state.setTextColor(getResources().getColor(R.color.yellow));
        }
    }

    @Override
    public void onTranslucentChanged(int transHeight) {//平移数值改变了
        actionBar.tvTitle.setVisibility(transHeight > 48 ? View.VISIBLE : View.GONE);
    }
}
