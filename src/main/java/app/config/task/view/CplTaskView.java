/*
 * Contract for a CPL task screen: besides BaseView's states, it receives the receive result with
 * an error code and a new flag, the task's week info, and a CPA result with its error code.
 */
package app.config.task.view;

import com.app.core.base.BaseView;
import com.ixronix.prophecy.cpa.bean.CPAResult;
import com.ixronix.prophecy.cpl.bean.CplReceiveInfo;
import com.ixronix.prophecy.cpl.bean.CplWeekInfo;

/**
 * CPL task callbacks: receive result, the task's week info and the CPA result.
 */
public interface CplTaskView extends BaseView {
    void onReceiveInfo(CplReceiveInfo info, int errcode, boolean isNew);

    void setData(CplWeekInfo info);

    void onCpaResult(CPAResult result, int errcode);
}
