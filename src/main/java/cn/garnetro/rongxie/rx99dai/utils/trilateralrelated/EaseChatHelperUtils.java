package cn.garnetro.rongxie.rx99dai.utils.trilateralrelated;

import android.content.Intent;

/**
 * The customer-service chat (Easemob helpdesk). The chat SDK and its server are not part of this
 * build, so this is a plain stand-in: a login does not reach a chat account, the helper stays
 * logged out, no message arrives and there is no chat screen to open.
 */
public class EaseChatHelperUtils {

    /**
     * Created eagerly: a single instance for the whole process.
     */
    private static final EaseChatHelperUtils INSTANCE = new EaseChatHelperUtils();

    private EaseChatHelperUtils() {
    }

    public static EaseChatHelperUtils getInstance() {
        return INSTANCE;
    }

    /**
     * There is no chat server to sign in to: the helper stays logged out.
     */
    public void login(EaseChatLoginListener listener) {
    }

    /**
     * Does nothing, as there is no session to end.
     */
    public void logout() {
    }

    /**
     * Always false, so code that waits for a login never reaches the chat screen.
     */
    public boolean isLoggedIn() {
        return false;
    }

    /**
     * The listener would get the id of each new chat message; none arrives, so it is not kept.
     */
    public void setMessageListener(EaseChatMessageListener listener) {
    }

    /**
     * The intent of the chat screen, null while logged out.
     */
    public Intent getChatIntent() {
        // Always null. Callers must check for null before starting it.
        return null;
    }

    public interface EaseChatLoginListener {
    }

    public interface EaseChatMessageListener {
        void onMessage(String msgId);
    }
}
