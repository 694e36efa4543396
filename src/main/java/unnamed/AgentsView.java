/*
 * Callbacks an agent-list presenter makes on success or failure.
 */
package unnamed;

import cn.lanmevio.library_widget.bean.AgentsBean;

/**
 * The agent list's view.
 */
public interface AgentsView {
    void onAgentsSuccess(AgentsBean model);

    void onLoadError(int errorCode, String msg);
}
