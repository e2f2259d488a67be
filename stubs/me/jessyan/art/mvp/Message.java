// Stand-in for MVPArt (me.jessyan.art) Message: a pooled message a presenter fills and hands to its view.
package me.jessyan.art.mvp;

public final class Message {
    private static final Object POOL_LOCK = new Object();
    private static final int MAX_POOL_SIZE = 50;
    private static Message sPool;
    private static int sPoolSize;

    public int what;
    public int arg1;
    public Object obj;
    public String str;
    public Object[] objs;

    private IView target;
    private boolean recycled;
    private Message next;

    private Message() {
    }

    public static Message obtain(IView view) {
        Message m = null;
        synchronized (POOL_LOCK) {
            if (sPool != null) {
                m = sPool;
                sPool = m.next;
                m.next = null;
                sPoolSize--;
            }
        }
        if (m == null) {
            m = new Message();
        }
        m.recycled = false;
        m.target = view;
        return m;
    }

    public IView getTarget() {
        return target;
    }

    /** Hands this message to its view; the message stays usable afterwards. */
    public void handleMessageToTargetUnrecycle() {
        if (target == null) {
            throw new IllegalArgumentException("target is null");
        }
        target.handleMessage(this);
    }

    /** Clears every field and returns the message to the pool. */
    public void recycle() {
        synchronized (POOL_LOCK) {
            if (recycled) {
                throw new IllegalStateException("This message cannot be recycled because it is still in use.");
            }
            recycled = true;
            what = 0;
            arg1 = 0;
            obj = null;
            str = null;
            objs = null;
            target = null;
            if (sPoolSize < MAX_POOL_SIZE) {
                next = sPool;
                sPool = this;
                sPoolSize++;
            }
        }
    }
}
