/*
 * A vertical, centred panel from R.layout.view_data_loading holding a progress view, an error
 * image and a tip text. show sets which of the progress view and the error image is visible and
 * sets the text. showLoading, showNetworkError and showLoadError only choose its arguments, and
 * hideLoading takes the whole panel out of layout. A tap anywhere on the panel, loading or not,
 * calls the refresh listener.
 */
package com.ixronix.prophecy.view.layout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.denim.figurative.glower.R;

/**
 * Stands in for a list while it loads, or tells why it failed: a tap on an error asks to load again.
 */
public class DataLoadingView extends LinearLayout {
    public View progress;
    public ImageView errorImage;
    public TextView tipsView;
    public OnRefreshListener listener;

    public interface OnRefreshListener {
        void onRefresh();
    }

    public DataLoadingView(Context context) {
        super(context);
        // Set here so the panel fills the parent's width even when it is added without its own
        // layout params.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        inflate(context, R.layout.view_data_loading, this);
        progress = findViewById(R.id.loading_progress);
        errorImage = findViewById(R.id.loading_error);
        tipsView = findViewById(R.id.loading_tips);
        // setOnRefreshListener must be called before the first tap; with no listener, the click
        // throws a NullPointerException.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onRefresh();
            }
        });
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void showLoading() {
        // Image 0 clears the error image, which is hidden anyway while loading.
        show(true, 0, "加载中…");
    }

    public void showNetworkError(String tips) {
        show(false, R.drawable.ic_network_error, tips);
    }

    public void showLoadError(String tips) {
        show(false, R.drawable.ic_load_error, tips);
    }

    public void hideLoading() {
        setVisibility(GONE);
    }

    /**
     * E.g. showNetworkError("x") hides the progress view, shows the network-error image and sets
     * the tip to "x".
     */
    public final void show(boolean loading, int image, String tips) {
        setVisibility(VISIBLE);
        progress.setVisibility(loading ? VISIBLE : GONE);
        errorImage.setVisibility(loading ? GONE : VISIBLE);
        errorImage.setImageResource(image);
        tipsView.setText(tips);
    }
}
