// Stand-in for the app's server, which cannot be had (see StandInServer).
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Home area of the stand-in server: the home grid, banners and member ticker, announcements
 * (articles), product categories, image uploads and the avatar. Content comes from the seed file
 * server/data/home.json; the ticker, uploads and avatars come from the store.
 */
public class HomeApi implements Api {

    @Override
    public void register(Map<String, Method> methods) {
        methods.put("indexcate.index", this::homeIndex);
        methods.put("advert.getAdvertList", this::adverts);
        methods.put("newly.getxixun", this::memberTicker);
        methods.put("articles.getArticleType", this::articleTypes);
        methods.put("articles.getArticleList", this::articleList);
        methods.put("articles.getArticleDetail", this::articleDetail);
        methods.put("categories.getallcat", this::categories);
        methods.put("images.upload", this::upload);
        methods.put("user.userimg", this::userImage);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> home() {
        return (Map<String, Object>) Store.seed("home");
    }

    /** The entry grid; the app reads it from the top-level `list`. */
    private Reply homeIndex(Request r) {
        Object grid = home().get("grid");
        return Reply.ok(grid).top("list", grid);
    }

    /** The banners of one advert position (`code`), each with a numeric `type` 1 url / 2 goods / 3 article. */
    @SuppressWarnings("unchecked")
    private Reply adverts(Request r) {
        Map<String, Object> adverts = (Map<String, Object>) home().get("adverts");
        Object list = adverts.get(r.str("code"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list == null ? new ArrayList<>() : list);
        return Reply.ok(data);
    }

    /** Member count and the newest volunteers (level 3 and up), newest first. */
    private Reply memberTicker(Request r) {
        Store s = r.store();
        Map<String, Object> data = new LinkedHashMap<>();
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (s) {
            List<Map<String, Object>> users = s.table("user");
            data.put("countvip", users.size());
            for (int i = users.size() - 1; i >= 0 && list.size() < 10; i--) {
                Map<String, Object> u = users.get(i);
                if (Store.toInt(u.get("fxlevelnum")) >= 3) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("username", u.get("username"));
                    list.add(row);
                }
            }
        }
        data.put("list", list);
        return Reply.ok(data);
    }

    private Reply articleTypes(Request r) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", home().get("article_types"));
        return Reply.ok(data);
    }

    /** The articles of one type (`type_id`, also "1.0"), without their content. */
    @SuppressWarnings("unchecked")
    private Reply articleList(Request r) {
        String type = Store.text(r.get("type_id"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> a : (List<Map<String, Object>>) home().get("articles")) {
            if (Store.text(a.get("type_id")).equals(type)) {
                a.remove("content");
                list.add(a);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        return Reply.ok(data);
    }

    @SuppressWarnings("unchecked")
    private Reply articleDetail(Request r) {
        int id = r.integer("article_id");
        for (Map<String, Object> a : (List<Map<String, Object>>) home().get("articles")) {
            if (Store.toInt(a.get("id")) == id) return Reply.ok(a);
        }
        return Reply.fail("文章不存在");
    }

    /** Top-level categories, each with its `child` categories. */
    private Reply categories(Request r) {
        return Reply.ok(home().get("categories"));
    }

    /**
     * Keeps the uploaded `upfile` as a file served back by GET and records it in table "image";
     * answers its URL and image id.
     */
    private Reply upload(Request r) {
        byte[] bytes = r.fileBytes();
        if (bytes == null || bytes.length == 0) return Reply.fail("请选择图片");
        Store s = r.store();
        Map<String, Object> image = new LinkedHashMap<>();
        synchronized (s) {
            String path = s.saveFile(r.fileName(), bytes);
            image.put("url", "http://m.mall.example/" + path);
            image.put("path", path);
            s.insert("image", image);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("image_id", String.valueOf(image.get("id")));
        data.put("url", image.get("url"));
        return Reply.ok("上传成功", data);
    }

    /** Sets the user's avatar to an uploaded image (`userimg` = its image id). */
    private Reply userImage(Request r) {
        Store s = r.store();
        synchronized (s) {
            Map<String, Object> u = r.requireUser();
            Map<String, Object> image = s.find("image", r.integer("userimg"));
            if (image == null) return Reply.fail("图片不存在");
            u.put("avatar", image.get("url"));
        }
        return Reply.ok("修改成功", null);
    }
}
