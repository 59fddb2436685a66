package com.obraren.callshow.data.model;

import unnamed.BoxStoreBuilder;
import unnamed.ModelBuilder;

/**
 * ObjectBox 的模型定义：
 * <p>
 * 可以使用 ObjectBox 生成器生成此类。
 */
public class MyObjectBox {

    public static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // This pair equals TopTab's entity id and uid below. 9 is the highest of the four entity
        // ids (4, 8, 2, 9).
        modelBuilder.a(9, 3631375827457962176L);
        modelBuilder.b(0, 0L);
        modelBuilder.c(0, 0L);
        buildEntityCallLogEntity(modelBuilder);
        buildEntityCustomCallEntity(modelBuilder);
        buildEntityThemeData(modelBuilder);
        buildEntityTopTab(modelBuilder);
        return modelBuilder.a();
    }

    public static void buildEntityCallLogEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.a("CallLogEntity");
        // The first pair must match CallLogEntity_.__ENTITY_ID (4). The second pair repeats
        // callId's id and uid, 7 being the highest property id of this entity.
        entityBuilder.a(4, 6411169852418678563L).b(7, 8603906108371037588L);
        entityBuilder.a(1);
        // The second argument follows the Java type in CallLogEntity_: 6 for long, 9 for String, 5
        // for int. Only the field built as the id property takes a trailing a(1); other primitive
        // fields take a(4) and strings take none.
        entityBuilder.a("id", 6).a(1, 5743865855005290020L).a(1);
        // callId has id 7 although it is listed second. The ids must stay the same as in
        // CallLogEntity_.
        entityBuilder.a("callId", 6).a(7, 8603906108371037588L).a(4);
        entityBuilder.a("name", 9).a(2, 8714534287038109650L);
        entityBuilder.a("number", 9).a(3, 3648734102343602163L);
        entityBuilder.a("date", 6).a(4, 2590180037059391160L).a(4);
        entityBuilder.a("time", 6).a(5, 2995613540214890437L).a(4);
        entityBuilder.a("type", 5).a(6, 3207288923538091691L).a(4);
        entityBuilder.b();
    }

    public static void buildEntityCustomCallEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.a("CustomCallEntity");
        // 8 matches CustomCallEntity_.__ENTITY_ID. 11 and its uid repeat those of type, the
        // highest property id.
        entityBuilder.a(8, 2707196566048867779L).b(11, 6702093443858950453L);
        entityBuilder.a(1);
        entityBuilder.a("id", 6).a(1, 2697519052526786679L).a(1);
        entityBuilder.a("acceptWay", 5).a(2, 6873615613306636653L).a(4);
        entityBuilder.a("acceptRes", 5).a(3, 786687630478132651L).a(4);
        entityBuilder.a("rejectRes", 5).a(4, 195627520546163588L).a(4);
        entityBuilder.a("acceptPath", 9).a(5, 4775561835097253042L);
        entityBuilder.a("rejectPath", 9).a(6, 658203688723316175L);
        entityBuilder.a("wayId", 5).a(7, 4247648205094177546L).a(4);
        entityBuilder.a("btnId", 5).a(8, 573584175846686627L).a(4);
        entityBuilder.a("centerRes", 5).a(9, 6432533298726155441L).a(4);
        entityBuilder.a("centerPath", 9).a(10, 1732863062118178379L);
        entityBuilder.a("type", 5).a(11, 6702093443858950453L).a(4);
        entityBuilder.b();
    }

    public static void buildEntityThemeData(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.a("ThemeData");
        // 38 and its uid repeat those of adId. Ids 12, 17 and 26 do not appear among the
        // properties, so there are fewer fields than 38.
        entityBuilder.a(2, 7392766231999414093L).b(38, 5332306897237562489L);
        entityBuilder.a(1);
        // Here entityId takes the trailing a(1), not the String field named id.
        entityBuilder.a("entityId", 6).a(1, 138923944575740176L).a(1);
        entityBuilder.a("id", 9).a(2, 7631594571300293593L);
        entityBuilder.a("coverUrl", 9).a(30, 4375779031267694407L);
        entityBuilder.a("detailCoverUrl", 9).a(27, 5747549235246372623L);
        entityBuilder.a("shareUrl", 9).a(23, 4026487055496866954L);
        entityBuilder.a("title", 9).a(4, 7585978363419717030L);
        entityBuilder.a("showTitle", 9).a(18, 2091075904213377334L);
        entityBuilder.a("ringUrl", 9).a(20, 9023390111561833313L);
        entityBuilder.a("videoUrl", 9).a(5, 6968204074463690235L);
        entityBuilder.a("likeCount", 5).a(6, 5829168188777071454L).a(4);
        entityBuilder.a("showLikeCount", 5).a(31, 8844162361814992495L).a(4);
        entityBuilder.a("type", 5).a(7, 1583446135142087954L).a(4);
        entityBuilder.a("imageUrl", 9).a(3, 6360986243717491433L);
        entityBuilder.a("author", 9).a(11, 2999172383156237583L);
        entityBuilder.a("templateType", 5).a(16, 2693610848696590357L).a(4);
        entityBuilder.a("isNew", 1).a(28, 7174669276507829178L).a(4);
        entityBuilder.a("adLabel", 5).a(32, 7147779513418249256L).a(4);
        entityBuilder.a("path", 9).a(8, 6723099290602631203L);
        entityBuilder.a("isLike", 1).a(9, 6012355040074538576L).a(4);
        entityBuilder.a("isDown", 1).a(29, 5828014419909033184L).a(4);
        entityBuilder.a("isCurrentTheme", 1).a(10, 4778496364779513984L).a(4);
        entityBuilder.a("isTheme", 1).a(22, 6566390038373518886L).a(4);
        entityBuilder.a("isLocal", 1).a(24, 7420254310822664192L).a(4);
        entityBuilder.a("coverColor", 5).a(33, 699524496396578724L).a(4);
        entityBuilder.a("videoDownloadID", 6).a(15, 7102651544116742409L).a(4);
        entityBuilder.a("isVideoDownloadSuccess", 1).a(13, 2278988239254817682L).a(4);
        entityBuilder.a("isImageDownloadSuccess", 1).a(14, 3722122769158475806L).a(4);
        entityBuilder.a("isShowSetShowBtn", 1).a(34, 6621881321673814645L).a(4);
        entityBuilder.a("phoneNumber", 9).a(19, 5637177253556705495L);
        entityBuilder.a("ringtone", 9).a(21, 3008396801247788797L);
        entityBuilder.a("isSelect", 1).a(35, 6380928819434402667L).a(4);
        entityBuilder.a("classifyId", 9).a(36, 480612590750227331L);
        entityBuilder.a("currentPage", 6).a(37, 5941051840633795110L).a(4);
        entityBuilder.a("isRecordAudio", 1).a(25, 7604133392531702734L).a(4);
        entityBuilder.a("adId", 9).a(38, 5332306897237562489L);
        entityBuilder.b();
    }

    public static void buildEntityTopTab(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.a("TopTab");
        // Same pair as the first call in getModel. 11 and its uid repeat those of jumpType.
        entityBuilder.a(9, 3631375827457962176L).b(11, 1840952923406477121L);
        entityBuilder.a(1);
        entityBuilder.a("id", 9).a(1, 2901307414691364461L);
        // As in ThemeData, entityId takes the trailing a(1) while id is a String field.
        entityBuilder.a("entityId", 6).a(2, 4979558985892613529L).a(1);
        entityBuilder.a("tabName", 9).a(3, 8513465734460412261L);
        entityBuilder.a("tabType", 9).a(4, 365996033662802926L);
        entityBuilder.a("isSelect", 1).a(5, 6515148566996304448L).a(4);
        entityBuilder.a("selecteIcon", 9).a(6, 2085877921819815124L);
        entityBuilder.a("unselecteIcon", 9).a(7, 1952075878111403723L);
        entityBuilder.a("afterFontColor", 9).a(8, 4053900153876733445L);
        entityBuilder.a("beforeFontColor", 9).a(9, 7147989772227164026L);
        entityBuilder.a("classify", 9).a(10, 35268613062770492L);
        entityBuilder.a("jumpType", 5).a(11, 1840952923406477121L).a(4);
        entityBuilder.b();
    }

    public static BoxStoreBuilder builder() {
        // The four instances registered here are the same four entities built in getModel, so the
        // two lists must stay in step.
        BoxStoreBuilder boxStoreBuilder = new BoxStoreBuilder(getModel());
        boxStoreBuilder.a(CallLogEntity_.__INSTANCE);
        boxStoreBuilder.a(CustomCallEntity_.__INSTANCE);
        boxStoreBuilder.a(ThemeData_.__INSTANCE);
        boxStoreBuilder.a(TopTab_.__INSTANCE);
        return boxStoreBuilder;
    }
}
