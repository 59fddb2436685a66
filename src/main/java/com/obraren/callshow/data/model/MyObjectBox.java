/*
 * Builds the binary model of four stored entities and a BoxStoreBuilder loaded with it. getModel
 * first records the highest entity, index and relation ids. It then calls one method per entity,
 * which declares that entity's id, last property id and flags, plus each property's name, type
 * code, id and flags. Each of these methods ends with entityDone before the next begins, and build
 * turns the whole model into bytes. builder passes those bytes to BoxStoreBuilder and registers
 * one EntityInfo instance per entity, so the model and the registered instances must cover the
 * same four entities.
 */
package com.obraren.callshow.data.model;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * ObjectBox 的模型定义：
 * <p>
 * 可以使用 ObjectBox 生成器生成此类。
 */
public class MyObjectBox {

    public static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // 9 is the highest of the four entity ids built below: CallLogEntity 4, CustomCallEntity
        // 8, ThemeData 2 and TopTab 9. The long beside it is the same uid that TopTab's builder
        // uses.
        modelBuilder.lastEntityId(9, 3631375827457962176L);
        // Both are 0 because no entity below declares an index or a relation.
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);
        // These calls are not ordered by entity id: ThemeData, with id 2, is built third. Each
        // buildEntity method closes its entity with entityDone, so the calls can run back to back
        // on one ModelBuilder.
        buildEntityCallLogEntity(modelBuilder);
        buildEntityCustomCallEntity(modelBuilder);
        buildEntityThemeData(modelBuilder);
        buildEntityTopTab(modelBuilder);
        return modelBuilder.build();
    }

    public static void buildEntityCallLogEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("CallLogEntity");
        // lastPropertyId repeats the id and uid of the highest property id, callId's 7, even
        // though callId is listed second.
        entityBuilder.id(4, 6411169852418678563L).lastPropertyId(7, 8603906108371037588L);
        entityBuilder.flags(1);
        // The second argument follows the Java type in CallLogEntity_: 6 for long, 9 for String, 5
        // for int. Only the field built as the id property takes a trailing flags(1); other primitive
        // fields take flags(4) and strings take none.
        entityBuilder.property("id", 6).id(1, 5743865855005290020L).flags(1);
        // callId's id 7 is what CallLogEntity_ passes as its model id, so the two files must
        // change together.
        entityBuilder.property("callId", 6).id(7, 8603906108371037588L).flags(4);
        entityBuilder.property("name", 9).id(2, 8714534287038109650L);
        entityBuilder.property("number", 9).id(3, 3648734102343602163L);
        entityBuilder.property("date", 6).id(4, 2590180037059391160L).flags(4);
        entityBuilder.property("time", 6).id(5, 2995613540214890437L).flags(4);
        entityBuilder.property("type", 5).id(6, 3207288923538091691L).flags(4);
        entityBuilder.entityDone();
    }

    public static void buildEntityCustomCallEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("CustomCallEntity");
        // The entity id 8 matches CustomCallEntity_.__ENTITY_ID. lastPropertyId 11 and its uid
        // belong to type, the highest property id.
        entityBuilder.id(8, 2707196566048867779L).lastPropertyId(11, 6702093443858950453L);
        entityBuilder.flags(1);
        // The property ids 1 through 11 below follow list order and match the third constructor
        // argument of each Property in CustomCallEntity_.
        entityBuilder.property("id", 6).id(1, 2697519052526786679L).flags(1);
        entityBuilder.property("acceptWay", 5).id(2, 6873615613306636653L).flags(4);
        entityBuilder.property("acceptRes", 5).id(3, 786687630478132651L).flags(4);
        entityBuilder.property("rejectRes", 5).id(4, 195627520546163588L).flags(4);
        entityBuilder.property("acceptPath", 9).id(5, 4775561835097253042L);
        entityBuilder.property("rejectPath", 9).id(6, 658203688723316175L);
        entityBuilder.property("wayId", 5).id(7, 4247648205094177546L).flags(4);
        entityBuilder.property("btnId", 5).id(8, 573584175846686627L).flags(4);
        entityBuilder.property("centerRes", 5).id(9, 6432533298726155441L).flags(4);
        entityBuilder.property("centerPath", 9).id(10, 1732863062118178379L);
        entityBuilder.property("type", 5).id(11, 6702093443858950453L).flags(4);
        entityBuilder.entityDone();
    }

    public static void buildEntityThemeData(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ThemeData");
        // 38, with its uid, is adId's. ThemeData's property ids are not in list order and skip 12,
        // 17 and 26, so a property id says nothing about its position.
        entityBuilder.id(2, 7392766231999414093L).lastPropertyId(38, 5332306897237562489L);
        entityBuilder.flags(1);
        // Here entityId takes the trailing flags(1), not the String field named id.
        entityBuilder.property("entityId", 6).id(1, 138923944575740176L).flags(1);
        entityBuilder.property("id", 9).id(2, 7631594571300293593L);
        entityBuilder.property("coverUrl", 9).id(30, 4375779031267694407L);
        entityBuilder.property("detailCoverUrl", 9).id(27, 5747549235246372623L);
        entityBuilder.property("shareUrl", 9).id(23, 4026487055496866954L);
        entityBuilder.property("title", 9).id(4, 7585978363419717030L);
        entityBuilder.property("showTitle", 9).id(18, 2091075904213377334L);
        entityBuilder.property("ringUrl", 9).id(20, 9023390111561833313L);
        entityBuilder.property("videoUrl", 9).id(5, 6968204074463690235L);
        entityBuilder.property("likeCount", 5).id(6, 5829168188777071454L).flags(4);
        entityBuilder.property("showLikeCount", 5).id(31, 8844162361814992495L).flags(4);
        entityBuilder.property("type", 5).id(7, 1583446135142087954L).flags(4);
        entityBuilder.property("imageUrl", 9).id(3, 6360986243717491433L);
        entityBuilder.property("author", 9).id(11, 2999172383156237583L);
        entityBuilder.property("templateType", 5).id(16, 2693610848696590357L).flags(4);
        // Type code 1 appears only on the is-prefixed fields and is ObjectBox's boolean type. Like
        // the other primitives, these fields carry flags(4).
        entityBuilder.property("isNew", 1).id(28, 7174669276507829178L).flags(4);
        entityBuilder.property("adLabel", 5).id(32, 7147779513418249256L).flags(4);
        entityBuilder.property("path", 9).id(8, 6723099290602631203L);
        entityBuilder.property("isLike", 1).id(9, 6012355040074538576L).flags(4);
        entityBuilder.property("isDown", 1).id(29, 5828014419909033184L).flags(4);
        entityBuilder.property("isCurrentTheme", 1).id(10, 4778496364779513984L).flags(4);
        entityBuilder.property("isTheme", 1).id(22, 6566390038373518886L).flags(4);
        entityBuilder.property("isLocal", 1).id(24, 7420254310822664192L).flags(4);
        entityBuilder.property("coverColor", 5).id(33, 699524496396578724L).flags(4);
        // videoDownloadID and currentPage are the only long fields here other than entityId.
        entityBuilder.property("videoDownloadID", 6).id(15, 7102651544116742409L).flags(4);
        entityBuilder.property("isVideoDownloadSuccess", 1).id(13, 2278988239254817682L).flags(4);
        entityBuilder.property("isImageDownloadSuccess", 1).id(14, 3722122769158475806L).flags(4);
        entityBuilder.property("isShowSetShowBtn", 1).id(34, 6621881321673814645L).flags(4);
        entityBuilder.property("phoneNumber", 9).id(19, 5637177253556705495L);
        entityBuilder.property("ringtone", 9).id(21, 3008396801247788797L);
        entityBuilder.property("isSelect", 1).id(35, 6380928819434402667L).flags(4);
        entityBuilder.property("classifyId", 9).id(36, 480612590750227331L);
        entityBuilder.property("currentPage", 6).id(37, 5941051840633795110L).flags(4);
        entityBuilder.property("isRecordAudio", 1).id(25, 7604133392531702734L).flags(4);
        entityBuilder.property("adId", 9).id(38, 5332306897237562489L);
        entityBuilder.entityDone();
    }

    public static void buildEntityTopTab(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TopTab");
        // TopTab's id 9 and uid are the pair getModel records as the last entity id. Its last
        // property id, 11, belongs to jumpType.
        entityBuilder.id(9, 3631375827457962176L).lastPropertyId(11, 1840952923406477121L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 9).id(1, 2901307414691364461L);
        // As in ThemeData, entityId takes the trailing flags(1) while id is a String field.
        entityBuilder.property("entityId", 6).id(2, 4979558985892613529L).flags(1);
        entityBuilder.property("tabName", 9).id(3, 8513465734460412261L);
        entityBuilder.property("tabType", 9).id(4, 365996033662802926L);
        entityBuilder.property("isSelect", 1).id(5, 6515148566996304448L).flags(4);
        entityBuilder.property("selecteIcon", 9).id(6, 2085877921819815124L);
        entityBuilder.property("unselecteIcon", 9).id(7, 1952075878111403723L);
        entityBuilder.property("afterFontColor", 9).id(8, 4053900153876733445L);
        entityBuilder.property("beforeFontColor", 9).id(9, 7147989772227164026L);
        entityBuilder.property("classify", 9).id(10, 35268613062770492L);
        entityBuilder.property("jumpType", 5).id(11, 1840952923406477121L).flags(4);
        entityBuilder.entityDone();
    }

    /**
     * The model bytes go in first, through the constructor. Then each entity the model declares
     * has its EntityInfo registered, four in all, the same set getModel builds.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder boxStoreBuilder = new BoxStoreBuilder(getModel());
        boxStoreBuilder.entity(CallLogEntity_.__INSTANCE);
        boxStoreBuilder.entity(CustomCallEntity_.__INSTANCE);
        boxStoreBuilder.entity(ThemeData_.__INSTANCE);
        boxStoreBuilder.entity(TopTab_.__INSTANCE);
        return boxStoreBuilder;
    }
}
