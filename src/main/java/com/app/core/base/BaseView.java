/*
 * The four callbacks every presenter-driven screen implements: loading, an error with code and
 * text, a bare error state, and completion.
 */
package com.app.core.base;

/**
 * What every view that a presenter drives shows while and after it loads.
 */
public interface BaseView {
    void showLoadingView();

    void showError(int code, String msg);

    void showErrorView();

    void complete();
}
