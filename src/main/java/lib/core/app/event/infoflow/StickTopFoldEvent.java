/*
 * Event that carries how many stick-top rows were folded away.
 */
package lib.core.app.event.infoflow;

/**
 * 置顶列表收起，count 为收起的条数
 */
public class StickTopFoldEvent {
    public int count;

    public StickTopFoldEvent(int count) {
        this.count = count;
    }
}
