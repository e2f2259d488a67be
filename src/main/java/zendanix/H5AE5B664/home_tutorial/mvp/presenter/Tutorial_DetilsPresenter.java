package zendanix.H5AE5B664.home_tutorial.mvp.presenter;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.Message;

import zendanix.H5AE5B664.home_tutorial.mvp.model.Tutorial_DetilsRepository;

/**
 * Requests of the four tutorial detail screens. Replies reach the view as Message.what, each with
 * the server message in str: 0 the categories or -1, 1 one category's items or -2, 2 search
 * results or -3, 3 a reported finish or -4.
 */
public class Tutorial_DetilsPresenter extends TutorialRequestPresenter<Tutorial_DetilsRepository> {
    public Tutorial_DetilsPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(Tutorial_DetilsRepository.class), appComponent);
    }

    /**
     * 公开课分类
     */
    public void publicCourse_Cate(Message msg) {
        request(msg, mModel.publicCourse_Cate(), 0, -1);
    }

    /**
     * 公开课详情: the items of category pid for the screen's type.
     */
    public void publicCourse_Details(Message msg, String pid, String type) {
        request(msg, mModel.publicCourse_Details(pid, type), 1, -2);
    }

    /**
     * 公开课搜索: courses of the screen's type whose title matches key.
     */
    public void publicCourse_Search(Message msg, String key, String type) {
        request(msg, mModel.publicCourse_Search(key, type), 2, -3);
    }

    /**
     * 公开课完成: reports a played course, which earns the reward.
     */
    public void publicCourse_finish(Message msg) {
        request(msg, mModel.publicCourse_finish(), 3, -4);
    }
}
