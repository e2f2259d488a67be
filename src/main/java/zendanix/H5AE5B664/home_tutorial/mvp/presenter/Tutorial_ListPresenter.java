package zendanix.H5AE5B664.home_tutorial.mvp.presenter;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.Message;

import zendanix.H5AE5B664.home_tutorial.mvp.model.Tutorial_ListRepository;

/**
 * Requests of the tutorial list, the video player and the document viewer. Replies reach the view
 * as Message.what: 10000 user info (raw data string) or 10001 on failure; 0 the course list or -1;
 * 1 a reported finish or -2. str carries the server message where there is one.
 */
public class Tutorial_ListPresenter extends TutorialRequestPresenter<Tutorial_ListRepository> {
    public Tutorial_ListPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(Tutorial_ListRepository.class), appComponent);
    }

    /**
     * 用户自己信息
     */
    public void user_info(Message msg) {
        request(msg, mModel.user_info(), 10000, 10001);
    }

    /**
     * 公开课列表
     */
    public void publicCourse_List(Message msg) {
        request(msg, mModel.publicCourse_List(), 0, -1);
    }

    /**
     * 公开课完成: reports a watched or read course, which earns the reward.
     */
    public void publicCourse_finish(Message msg) {
        request(msg, mModel.publicCourse_finish(), 1, -2);
    }
}
