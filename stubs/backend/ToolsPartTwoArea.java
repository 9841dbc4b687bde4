package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for the app's servers, the tools API, part two (seed tools2.json):
 * <ul>
 * <li>the user's notes and their folders of BiJi.aspx (RXNetService fetchNotesPrimary/Secondary,
 * answers sealed as {"d": AES(json)}): the latest notes (select_Lately, at most "top_num"), the notes
 * of a folder (bjinfo_select_list), a search in titles and texts (select_like), moving a note into
 * a folder (bjinfo_yidong), deleting a note (bj_info_del), and the folders (bj_type_select,
 * bj_type_add, bj_type_del; a deleted folder's notes go back to no folder). The user is the
 * session of the "uid" inside "d" (the app sends its token there); without one the answer is
 * "fail" with "请先登录".</li>
 * <li>"my tools" of JiZhang.aspx (AccountService savetuijianv1, plain BaseBean JSON): the tool
 * names and codes the user keeps ("json", "codeJson", joined by "|"). ToolsArea's gettoollistv6
 * shows them as the first section of the home group ({@link #applyMyTools}).</li>
 * </ul>
 */
final class ToolsPartTwoArea implements Routes.Area {

    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    @Override
    public void register(Routes routes) {
        routes.on("tools", "BiJi.aspx", "select_Lately", ToolsPartTwoArea::latest);
        routes.on("tools", "BiJi.aspx", "bjinfo_select_list", ToolsPartTwoArea::folderNotes);
        routes.on("tools", "BiJi.aspx", "select_like", ToolsPartTwoArea::search);
        routes.on("tools", "BiJi.aspx", "bjinfo_yidong", ToolsPartTwoArea::move);
        routes.on("tools", "BiJi.aspx", "bj_info_del", ToolsPartTwoArea::deleteNote);
        routes.on("tools", "BiJi.aspx", "bj_type_select", ToolsPartTwoArea::folders);
        routes.on("tools", "BiJi.aspx", "bj_type_add", ToolsPartTwoArea::addFolder);
        routes.on("tools", "BiJi.aspx", "bj_type_del", ToolsPartTwoArea::deleteFolder);
        routes.on("tools", "JiZhang.aspx", "savetuijianv1", ToolsPartTwoArea::saveMyTools);
    }

    /* ------------------------------------------- notes ------------------------------------------- */

    private static Reply latest(Call call) {
        String userid = userid(call);
        if (userid == null) {
            return loggedOut();
        }
        List<JsonObject> notes = notesOf(call.store, userid);
        notes.sort((a, b) -> Json.str(b, "last_time").compareTo(Json.str(a, "last_time")));
        int top = (int) Json.num(call.inner, "top_num");
        return notesReply(top > 0 && notes.size() > top ? notes.subList(0, top) : notes);
    }

    private static Reply folderNotes(Call call) {
        String userid = userid(call);
        if (userid == null) {
            return loggedOut();
        }
        String folder = call.inner("type_id");
        List<JsonObject> notes = new ArrayList<>();
        for (JsonObject note : notesOf(call.store, userid)) {
            if (Json.str(note, "type_id").equals(folder)) {
                notes.add(note);
            }
        }
        notes.sort((a, b) -> Json.str(b, "last_time").compareTo(Json.str(a, "last_time")));
        return notesReply(notes);
    }

    private static Reply search(Call call) {
        String userid = userid(call);
        if (userid == null) {
            return loggedOut();
        }
        String text = call.inner("like_str").trim();
        if (text.isEmpty()) {
            return Reply.sealed(Json.result("fail", "请输入搜索内容"));
        }
        List<JsonObject> notes = new ArrayList<>();
        for (JsonObject note : notesOf(call.store, userid)) {
            if (Json.str(note, "title").contains(text) || Json.str(note, "txt_content").contains(text)) {
                notes.add(note);
            }
        }
        notes.sort((a, b) -> Json.str(b, "last_time").compareTo(Json.str(a, "last_time")));
        return notesReply(notes);
    }

    private static Reply move(Call call) {
        String userid = userid(call);
        if (userid == null) {
            return loggedOut();
        }
        JsonObject note = owned(call.store, "notes", call.inner("info_id"), userid);
        JsonObject folder = owned(call.store, "folders", call.inner("type_id_y"), userid);
        if (note == null || folder == null) {
            return Reply.sealed(Json.result("fail", note == null ? "信息不存在" : "文件夹不存在"));
        }
        String now = LocalDateTime.now().format(MINUTE);
        note.addProperty("type_id", Json.str(folder, "id"));
        note.addProperty("last_time", now);
        folder.addProperty("last_time", now);
        return Reply.sealed(Json.result("suc", "移动成功"));
    }

    private static Reply deleteNote(Call call) {
        String userid = userid(call);
        if (userid == null) {
            return loggedOut();
        }
        JsonObject note = owned(call.store, "notes", call.inner("info_id"), userid);
        if (note == null) {
            return Reply.sealed(Json.result("fail", "信息不存在"));
        }
        call.store.list("tools2", "notes").remove(note);
        return Reply.sealed(Json.result("suc", "删除成功"));
    }

    /* ------------------------------------------ folders ------------------------------------------ */

    private static Reply folders(Call call) {
        String userid = userid(call);
        if (userid == null) {
            return loggedOut();
        }
        JsonArray ds = new JsonArray();
        for (JsonElement e : call.store.list("tools2", "folders")) {
            JsonObject folder = e.getAsJsonObject();
            if (Json.str(folder, "userid").equals(userid)) {
                ds.add(Json.obj("id", Json.str(folder, "id"), "Info_type", Json.str(folder, "Info_type"),
                        "last_time", Json.str(folder, "last_time")));
            }
        }
        JsonObject answer = Json.suc();
        answer.add("ds", ds);
        return Reply.sealed(answer);
    }

    private static Reply addFolder(Call call) {
        String userid = userid(call);
        if (userid == null) {
            return loggedOut();
        }
        String name = call.inner("Info_type").trim();
        if (name.isEmpty()) {
            return Reply.sealed(Json.result("fail", "请输入分类名字"));
        }
        for (JsonElement e : call.store.list("tools2", "folders")) {
            JsonObject folder = e.getAsJsonObject();
            if (Json.str(folder, "userid").equals(userid) && Json.str(folder, "Info_type").equals(name)) {
                return Reply.sealed(Json.result("fail", "分类“" + name + "”已存在"));
            }
        }
        String id = call.store.nextId("folder");
        call.store.list("tools2", "folders").add(Json.obj("id", id, "userid", userid, "Info_type", name,
                "last_time", LocalDateTime.now().format(MINUTE)));
        JsonObject answer = Json.result("suc", "新建成功");
        answer.addProperty("id", id);
        return Reply.sealed(answer);
    }

    private static Reply deleteFolder(Call call) {
        String userid = userid(call);
        if (userid == null) {
            return loggedOut();
        }
        JsonObject folder = owned(call.store, "folders", call.inner("type_id"), userid);
        if (folder == null) {
            return Reply.sealed(Json.result("fail", "文件夹不存在"));
        }
        call.store.list("tools2", "folders").remove(folder);
        for (JsonObject note : notesOf(call.store, userid)) {
            if (Json.str(note, "type_id").equals(Json.str(folder, "id"))) {
                note.addProperty("type_id", "");
            }
        }
        return Reply.sealed(Json.result("suc", "删除成功"));
    }

    /* ------------------------------------------ my tools ----------------------------------------- */

    private static Reply saveMyTools(Call call) {
        JsonObject user = call.store.userByToken(call.inner("token"));
        if (user == null) {
            return Reply.json(Json.result("fail", "请先登录"));
        }
        String names = call.inner("json");
        String codes = call.inner("codeJson");
        if (names.isEmpty() || names.split("\\|", -1).length != codes.split("\\|", -1).length) {
            return Reply.json(Json.result("fail", "请至少保留一个工具"));
        }
        String userid = Json.str(user, "userid");
        JsonArray saved = call.store.list("tools2", "mytools");
        for (Iterator<JsonElement> it = saved.iterator(); it.hasNext(); ) {
            if (Json.str(it.next().getAsJsonObject(), "userid").equals(userid)) {
                it.remove();
            }
        }
        saved.add(Json.obj("userid", userid, "names", names, "codes", codes));
        return Reply.json(Json.result("suc", "保存成功"));
    }

    /**
     * gettoollistv6 for a user who saved "my tools": the first section of the home group holds
     * those tools, in the saved order, each as the tool list shows it elsewhere (found by code
     * and name in the answer's sections).
     */
    static void applyMyTools(Call call, JsonObject answer) {
        JsonObject user = call.user();
        JsonArray home = answer.getAsJsonArray("home");
        if (user == null || home == null || home.size() == 0) {
            return;
        }
        JsonObject mine = call.store.find("tools2", "mytools", "userid", Json.str(user, "userid"));
        if (mine == null) {
            return;
        }
        String[] names = Json.str(mine, "names").split("\\|", -1);
        String[] codes = Json.str(mine, "codes").split("\\|", -1);
        JsonArray tiles = new JsonArray();
        for (int i = 0; i < names.length && i < codes.length; i++) {
            JsonObject tile = findTile(answer, codes[i], names[i]);
            if (tile != null) {
                tiles.add(Json.copy(tile));
            }
        }
        JsonObject first = Json.copy(home.get(0).getAsJsonObject());
        first.add("list", tiles);
        home.set(0, first);
    }

    private static JsonObject findTile(JsonObject answer, String code, String name) {
        for (String group : answer.keySet()) {
            for (JsonElement s : Json.arr(answer, group)) {
                for (JsonElement t : Json.arr(s.getAsJsonObject(), "list")) {
                    JsonObject tile = t.getAsJsonObject();
                    if (Json.str(tile, "code").equals(code) && Json.str(tile, "name").equals(name)) {
                        return tile;
                    }
                }
            }
        }
        return null;
    }

    /* ------------------------------------------- records ----------------------------------------- */

    /** The user of the session named by "uid" inside "d" (the app's token), or null. */
    private static String userid(Call call) {
        JsonObject user = call.store.userByToken(call.inner("uid"));
        return user == null ? null : Json.str(user, "userid");
    }

    private static Reply loggedOut() {
        return Reply.sealed(Json.result("fail", "请先登录"));
    }

    private static List<JsonObject> notesOf(Store store, String userid) {
        List<JsonObject> notes = new ArrayList<>();
        for (JsonElement e : store.list("tools2", "notes")) {
            if (Json.str(e.getAsJsonObject(), "userid").equals(userid)) {
                notes.add(e.getAsJsonObject());
            }
        }
        return notes;
    }

    private static JsonObject owned(Store store, String list, String id, String userid) {
        JsonObject record = store.find("tools2", list, "id", id);
        return record != null && Json.str(record, "userid").equals(userid) ? record : null;
    }

    /** The notes as LaterEntity reads them: result, msg and ds of id, title, text and time. */
    private static Reply notesReply(List<JsonObject> notes) {
        JsonArray ds = new JsonArray();
        for (JsonObject note : notes) {
            ds.add(Json.obj("id", Json.str(note, "id"), "title", Json.str(note, "title"),
                    "txt_content", Json.str(note, "txt_content"), "last_time", Json.str(note, "last_time")));
        }
        JsonObject answer = Json.suc();
        answer.add("ds", ds);
        return Reply.sealed(answer);
    }
}
