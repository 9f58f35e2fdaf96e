/*
 * Contract for the message screen: besides BaseView's loading and error states, it takes the
 * expiry tips, the message list and the unread status.
 */
package app.config.core.message.view;

import com.app.core.base.BaseView;
import com.ixronix.prophecy.message.bean.CustomMessage;

import java.util.List;

public interface MessageView extends BaseView {
    void setExpireTips(String expireTips);

    void showMessages(List<CustomMessage> customMessages);

    void showNewMessage(String msg_status);
}
