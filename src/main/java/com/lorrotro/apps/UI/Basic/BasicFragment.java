package com.lorrotro.apps.UI.Basic;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

/**
 * Base of every tab and page fragment: the view comes from initView, and reShow is called when
 * the tab is shown again.
 */
public abstract class BasicFragment extends Fragment implements View.OnClickListener {

    private Dialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment's view is whatever initView returns.
        return initView(inflater, container, savedInstanceState);
    }

    public abstract View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * MainActivity calls this when a hidden tab is shown again, not on the first showing. It runs
     * before that transaction commits.
     */
    public abstract void reShow();

    /**
     * Also called from worker threads (OkHttp's onFailure), so the toast is posted to the main
     * thread.
     */
    public void showToast(final String msg) {
        // Only valid while the fragment is attached, since the activity is needed to reach the
        // main thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void showLoading() {
        // Runs on the caller's thread, unlike dismissLoading, so it must be called from the main
        // thread. Only the newest dialog is kept, so pair each call with one dismissLoading.
        loadingDialog = new Dialog(getActivity());
        loadingDialog.setContentView(new ProgressBar(getActivity()));
        // Back and outside taps cannot close it; only dismissLoading does.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    /**
     * Called from the worker threads that wait before closing the dialog, so it goes through the
     * main thread.
     */
    public void dismissLoading() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Null if showLoading never ran.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }
}
