/*
 * Builds the database model a BoxStore is opened with and the builder that carries it. builder()
 * passes the byte model from getModel() to a new BoxStoreBuilder and registers the entity info
 * object of each persisted class. getModel() first records the highest entity, index and relation
 * ids, then runs one helper per entity on a shared ModelBuilder. Each helper declares the entity's
 * id and uid, its last property id, each property with a type code, id, uid and flags, and any
 * index or relation, then closes the entity with entityDone(). The ids and uids bind the model to
 * stored data and to the @Uid annotations on the entity classes, so a change on one side must be
 * matched on the other.
 */
package com.briverex.ticker.bean;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Holds only static methods and keeps no state; every call to builder() builds the model bytes
 * again from the start.
 */
public class MyObjectBox {
    /**
     * Returns a new builder that has not been built into a store yet. It registers eleven entity
     * info objects, one for each buildEntity helper that getModel() calls, and the two lists must
     * stay matched when an entity is added or removed.
     */
    public static BoxStoreBuilder builder() {
        // getModel() runs here on every call, so each returned builder gets its own freshly built
        // copy of the model bytes.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(Alarm_.__INSTANCE);
        builder.entity(CalendarEvent_.__INSTANCE);
        builder.entity(DetailSettings_.__INSTANCE);
        builder.entity(Huangli_.__INSTANCE);
        builder.entity(ImageSwatch_.__INSTANCE);
        builder.entity(KeyValue_.__INSTANCE);
        builder.entity(Moment_.__INSTANCE);
        builder.entity(ProgressWidget_.__INSTANCE);
        // Label_ is registered here, while buildEntityLabel declares its entity under the name Tag
        // rather than Label.
        builder.entity(Label_.__INSTANCE);
        builder.entity(TimeSpan_.__INSTANCE);
        builder.entity(Widget_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The last entity id must equal the highest entity id declared below. Here 23 and this uid
        // are Alarm's, so adding an entity means giving it a higher id and raising this line to
        // match.
        modelBuilder.lastEntityId(23, 6325969593998816272L);
        // Index ids declared below are 4, 7, 8, 10, 16, 18, 19, 20, 22 and 23. The highest, 23
        // with this uid, is Alarm's momentId index, which is the one recorded here.
        modelBuilder.lastIndexId(23, 8946747390960017278L);
        // Two relations are declared below: Tag's moments with id 1 and Widget's moments with id
        // 3. This line tracks the higher one and must carry the same uid as Widget's relation.
        modelBuilder.lastRelationId(3, 3490650365839751761L);
        // Every helper opens its entity with entity(name) and closes it with entityDone() before
        // it returns, so the next helper starts on a closed builder. Alarm is declared here before
        // Moment, which its momentId property refers to.
        buildEntityAlarm(modelBuilder);
        buildEntityCalendarEvent(modelBuilder);
        buildEntityDetailSettings(modelBuilder);
        buildEntityHuangli(modelBuilder);
        buildEntityImageSwatch(modelBuilder);
        buildEntityKeyValue(modelBuilder);
        buildEntityMoment(modelBuilder);
        buildEntityProgressWidget(modelBuilder);
        buildEntityLabel(modelBuilder);
        buildEntityTimeSpan(modelBuilder);
        buildEntityWidget(modelBuilder);
        // The finished model is turned into the byte array that BoxStoreBuilder's constructor
        // takes in builder().
        return modelBuilder.build();
    }

    /**
     * Alarm owns entity id 23, the value getModel() records as the last entity id. Its
     * lastPropertyId 7 and uid match the momentId property, the highest property id it declares.
     */
    private static void buildEntityAlarm(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Alarm");
        entityBuilder.id(23, 6325969593998816272L)
                .lastPropertyId(7, 7800510319146870802L);
        entityBuilder.flags(1);
        // The number after each property name is the property's type code. Properties that share a
        // code, such as id, nextTime and duration here, are declared with the same stored type.
        entityBuilder.property("id", 6)
                .id(1, 4560955293753487101L)
                .flags(3);
        entityBuilder.property("nextTime", 6)
                .id(2, 4282063300486373507L)
                .flags(2);
        entityBuilder.property("duration", 6)
                .id(3, 6929419525889633221L)
                .flags(2);
        entityBuilder.property("content", 9)
                .id(4, 3415706526358040191L);
        entityBuilder.property("status", 5)
                .id(5, 8105069171374537316L)
                .flags(2);
        entityBuilder.property("calendarReminderId", 6)
                .id(6, 3607149159955554176L)
                .flags(2);
        // This four-argument form declares a relation property. It gives the target entity name
        // Moment, the name of the relation field, moment, and a type code. Its stored value is the
        // id of the linked target, and the index id 23 declared on it is the one getModel()
        // records as the last index.
        entityBuilder.property("momentId", "Moment", "moment", 11)
                .id(7, 7800510319146870802L)
                .flags(1544)
                .indexId(23, 8946747390960017278L);
        entityBuilder.entityDone();
    }

    /**
     * CalendarEvent declares momentId last, yet it keeps property id 3. lastPropertyId is 6
     * because deleteAt carries the highest id, not because of declaration order.
     */
    private static void buildEntityCalendarEvent(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("CalendarEvent");
        entityBuilder.id(5, 7983649852699511751L)
                .lastPropertyId(6, 8600797213100059891L);
        entityBuilder.flags(1);
        // A property's id and uid are fixed to that property. They do not follow declaration order
        // and need not be contiguous, since id 3 here belongs to momentId further down.
        entityBuilder.property("id", 6)
                .id(1, 9091288150521798442L)
                .flags(131);
        entityBuilder.property("eventId", 6)
                .id(2, 1854274061279293404L)
                .flags(2);
        entityBuilder.property("updateAt", 6)
                .id(4, 6363892039488193112L)
                .flags(2);
        entityBuilder.property("createAt", 6)
                .id(5, 3233331886488882103L)
                .flags(2);
        entityBuilder.property("deleteAt", 6)
                .id(6, 8600797213100059891L)
                .flags(2);
        // Index ids are counted across the whole model, not per entity. This index takes id 8,
        // while Alarm's index on its own momentId property takes 23.
        entityBuilder.property("momentId", "Moment", "moment", 11)
                .id(3, 7735268026368978034L)
                .flags(1544)
                .indexId(8, 3403722595762492269L);
        entityBuilder.entityDone();
    }

    /**
     * Five settings share a single type code, and their ids 2 to 6 are declared out of order.
     * lastPropertyId 6 comes from blurBackgroundPicture, not from oledMode, which is declared
     * last.
     */
    private static void buildEntityDetailSettings(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DetailSettings");
        entityBuilder.id(14, 929401445570798356L)
                .lastPropertyId(6, 8395653295708017868L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6)
                .id(1, 8566980627081136441L)
                .flags(3);
        // None of these settings sets a flags value, unlike the id property above them.
        entityBuilder.property("animateBackground", 1)
                .id(2, 2084673091042227145L);
        entityBuilder.property("autoRotatePicture", 1)
                .id(5, 4555093946513861128L);
        entityBuilder.property("transparentOverlap", 1)
                .id(3, 2175778358268873529L);
        entityBuilder.property("blurBackgroundPicture", 1)
                .id(6, 8395653295708017868L);
        entityBuilder.property("oledMode", 1)
                .id(4, 5729849555881343668L);
        entityBuilder.entityDone();
    }

    /**
     * Huangli's property ids run from 1 to 25 with 5 absent. That gives 24 declared properties,
     * while lastPropertyId stays at 25 and matches the localDate property.
     */
    private static void buildEntityHuangli(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Huangli");
        entityBuilder.id(21, 5460486928953424387L)
                .lastPropertyId(25, 3765685218363611414L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6)
                .id(1, 7754330852405457967L)
                .flags(131);
        entityBuilder.property("year", 5)
                .id(2, 8569898081099057250L)
                .flags(2);
        entityBuilder.property("month", 5)
                .id(3, 1586722178038981760L)
                .flags(2);
        entityBuilder.property("dayOfMonth", 5)
                .id(4, 4737904709496085205L)
                .flags(2);
        entityBuilder.property("suit", 9)
                .id(6, 8915055411856807770L);
        entityBuilder.property("avoid", 9)
                .id(7, 2039653234075245434L);
        entityBuilder.property("festival", 9)
                .id(8, 184496820306997760L);
        entityBuilder.property("lunarYear", 5)
                .id(9, 2659482703287580841L)
                .flags(2);
        entityBuilder.property("lunarMonth", 5)
                .id(10, 2562700588668532148L)
                .flags(2);
        entityBuilder.property("lunarDayOfMonth", 5)
                .id(11, 4837554063216239733L)
                .flags(2);
        entityBuilder.property("lMonth", 9)
                .id(12, 399440779725487881L);
        entityBuilder.property("lDayOfMonth", 9)
                .id(13, 8645435057512697163L);
        entityBuilder.property("gzDate", 9)
                .id(14, 4798245837123676105L);
        entityBuilder.property("gzMonth", 9)
                .id(15, 6385673874383974520L);
        entityBuilder.property("gzYear", 9)
                .id(16, 1475155312442492585L);
        // isBigMonth takes flags 2 like the other fixed-width values here. The string properties
        // around it take no flags.
        entityBuilder.property("isBigMonth", 1)
                .id(17, 3423703789537062541L)
                .flags(2);
        entityBuilder.property("animal", 9)
                .id(18, 2395241920765687627L);
        entityBuilder.property("solarTerm", 9)
                .id(19, 5127678038791297621L);
        entityBuilder.property("cnDayOfWeek", 9)
                .id(20, 3146347248461921352L);
        entityBuilder.property("type", 9)
                .id(21, 5283171927727542572L);
        entityBuilder.property("term", 9)
                .id(22, 359685852873758161L);
        entityBuilder.property("desc", 9)
                .id(23, 2854937077475821668L);
        entityBuilder.property("status", 5)
                .id(24, 4250905322882413789L)
                .flags(2);
        entityBuilder.property("localDate", 6)
                .id(25, 3765685218363611414L)
                .flags(2);
        entityBuilder.entityDone();
    }

    /**
     * ImageSwatch declares five properties with ids 1, 2, 13, 14 and 15. lastPropertyId 15 matches
     * secondaryTextColor.
     */
    private static void buildEntityImageSwatch(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ImageSwatch");
        entityBuilder.id(15, 828139091875433547L)
                .lastPropertyId(15, 839448974769313377L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6)
                .id(1, 1926323822265006160L)
                .flags(3);
        // image carries index id 16 with flags 2080, the same flags value used on the indexed name
        // property of Tag.
        entityBuilder.property("image", 9)
                .id(2, 5864134380783310975L)
                .flags(2080)
                .indexId(16, 3170334913441703061L);
        entityBuilder.property("backgroundColor", 5)
                .id(13, 7540456905657173709L);
        entityBuilder.property("primaryTextColor", 5)
                .id(14, 8585088162221457621L);
        entityBuilder.property("secondaryTextColor", 5)
                .id(15, 839448974769313377L);
        entityBuilder.entityDone();
    }

    /**
     * KeyValue's lastPropertyId 3 matches value, the highest of its three property ids.
     */
    private static void buildEntityKeyValue(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("KeyValue");
        entityBuilder.id(22, 5358814673625359511L)
                .lastPropertyId(3, 1386323047665778554L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6)
                .id(1, 8530273089669760527L)
                .flags(3);
        // key carries index id 22 with a flags value that no other property in this model uses;
        // value below sets no flags at all.
        entityBuilder.property("key", 9)
                .id(2, 5496254450786408542L)
                .flags(34848)
                .indexId(22, 6590720814471033957L);
        entityBuilder.property("value", 9)
                .id(3, 1386323047665778554L);
        entityBuilder.entityDone();
    }

    /**
     * Declares its entity under the name Tag. Unlike the other helpers it sets no entity flags and
     * declares name before id. Its declared properties use ids 1 and 2, while lastPropertyId is 4.
     */
    private static void buildEntityLabel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Tag");
        entityBuilder.id(8, 3814173097078373887L).lastPropertyId(4, 3445541677090842575L);
        entityBuilder.property("name", 9)
                .id(1, 5386144080285280710L)
                .flags(2080)
                .indexId(10, 6760865565370645617L);
        entityBuilder.property("id", 6)
                .id(2, 4929249708214830151L)
                .flags(1);
        // Declares a standalone relation named moments with relation id 1 and its uid. It points
        // at entity id 3 with Moment's uid, so it must change together with the id and uid in
        // buildEntityMoment.
        entityBuilder.relation("moments", 1, 4499772350548676966L, 3, 6775066902434779771L);
        entityBuilder.entityDone();
    }

    /**
     * Moment has entity id 3 and the uid that both standalone relations point at. Its property ids
     * are sparse up to 56, the id of icsEventUID, so a new property needs an id above 56 and
     * lastPropertyId must move with it.
     */
    private static void buildEntityMoment(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Moment");
        entityBuilder.id(3, 6775066902434779771L)
                .lastPropertyId(56, 6209556916409861755L);
        entityBuilder.flags(1);
        // The timestamps are declared before id. Declaration order does not change which id or uid
        // each property maps to.
        entityBuilder.property("deleteAt", 6)
                .id(8, 5747588966825054582L)
                .flags(2);
        entityBuilder.property("updateAt", 6)
                .id(9, 4473239805943592675L)
                .flags(2);
        entityBuilder.property("createAt", 6)
                .id(10, 856256458864725661L)
                .flags(2);
        entityBuilder.property("id", 6)
                .id(1, 138535769605274779L)
                .flags(131);
        entityBuilder.property("name", 9)
                .id(2, 4101955404723805379L);
        entityBuilder.property("note", 9)
                .id(3, 5046972111664258765L);
        entityBuilder.property("dateTime", 6)
                .id(4, 4107627772753989845L)
                .flags(2);
        entityBuilder.property("unionDate", 5)
                .id(17, 7297587530038467752L)
                .flags(2);
        entityBuilder.property("periodType", 5)
                .id(5, 1374428526548977985L);
        entityBuilder.property("countdownFormat", 9)
                .id(42, 879364856246998013L)
                .flags(2);
        entityBuilder.property("image", 9)
                .id(12, 2282612008717517472L);
        entityBuilder.property("imagePrimaryColor", 5)
                .id(22, 6308905964505429179L);
        // uuid carries index id 7 with flags 2048, the same flags TimeSpan uses on its own uuid.
        entityBuilder.property("uuid", 9)
                .id(13, 7843317562891437143L)
                .flags(2048)
                .indexId(7, 4410732365370212213L);
        entityBuilder.property("solarDate", 6)
                .id(32, 6701896694268777748L)
                .flags(2);
        entityBuilder.property("type", 9)
                .id(39, 662645704978839882L)
                .flags(2);
        entityBuilder.property("showInLockScreen", 1)
                .id(36, 7192184357460868961L);
        entityBuilder.property("sourceSolarDate", 6)
                .id(35, 7903555516253551014L)
                .flags(2);
        entityBuilder.property("time", 5)
                .id(33, 2594189443899326271L)
                .flags(2);
        entityBuilder.property("pauseAt", 6)
                .id(29, 1683042813015533851L)
                .flags(2);
        entityBuilder.property("archivedAt", 6)
                .id(49, 4071644137250522285L)
                .flags(2);
        entityBuilder.property("startDate", 6)
                .id(40, 1213478630178888918L)
                .flags(2);
        entityBuilder.property("anniversaryMode", 5)
                .id(52, 4691149475738742438L);
        entityBuilder.property("position", 5)
                .id(21, 564882335965223797L);
        entityBuilder.property("showShortcut", 1)
                .id(14, 5207766195651414103L);
        entityBuilder.property("showNotification", 1)
                .id(23, 6102970640497213207L);
        entityBuilder.property("needUpdate", 1)
                .id(11, 4137454642194613023L);
        entityBuilder.property("dateType", 5)
                .id(34, 4066084060917714053L);
        entityBuilder.property("expiryAction", 5)
                .id(50, 6907597378436590342L);
        entityBuilder.property("isExpanded", 1)
                .id(27, 5931374134721684891L);
        entityBuilder.property("isOverlap", 1)
                .id(54, 4848703932496155221L);
        entityBuilder.property("bgVideoPath", 9)
                .id(47, 4012226627054424550L);
        entityBuilder.property("bgPicturePath", 9)
                .id(48, 3093358276858875769L);
        entityBuilder.property("rrule", 9)
                .id(41, 2872116744419505457L);
        // This is the property whose id and uid lastPropertyId records for Moment.
        entityBuilder.property("icsEventUID", 9)
                .id(56, 6209556916409861755L);
        entityBuilder.entityDone();
    }

    private static void buildEntityProgressWidget(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ProgressWidget");
        entityBuilder.id(17, 8636654110060795609L)
                .lastPropertyId(8, 7428087599901503325L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6)
                .id(1, 7604943992908165369L)
                .flags(131);
        entityBuilder.property("progressType", 5)
                .id(2, 2624546491253807811L);
        entityBuilder.property("backgroundColor", 5)
                .id(3, 9041064709551925526L);
        // backgroundAlpha is declared fourth but holds id 8, the highest, which is why
        // lastPropertyId names it.
        entityBuilder.property("backgroundAlpha", 5)
                .id(8, 7428087599901503325L);
        entityBuilder.property("cornerRadius", 5)
                .id(4, 8029198293276598932L);
        entityBuilder.property("layoutStyle", 5)
                .id(6, 8233770059057412188L);
        entityBuilder.property("textColor", 5)
                .id(7, 2928148211444363554L);
        // The Moment link uses index id 19. ProgressWidgetCursor writes this property with the
        // target id it reads from the ToOne field.
        entityBuilder.property("momentId", "Moment", "moment", 11)
                .id(5, 1173884524078180483L)
                .flags(1544)
                .indexId(19, 7311503389161135152L);
        entityBuilder.entityDone();
    }

    /**
     * TimeSpan declares property ids 1, 2, 3, 4, 7, 8, 9 and 11. lastPropertyId 11 matches sync.
     */
    private static void buildEntityTimeSpan(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TimeSpan");
        entityBuilder.id(19, 2527303265440046202L).lastPropertyId(11, 5177661634844546261L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6)
                .id(1, 6860210152809579741L)
                .flags(131);
        entityBuilder.property("name", 9)
                .id(2, 2784552908938425646L);
        entityBuilder.property("startAt", 6)
                .id(3, 4431644055640984871L)
                .flags(2);
        entityBuilder.property("finishAt", 6)
                .id(4, 5543965477352226069L)
                .flags(2);
        entityBuilder.property("duration", 6)
                .id(8, 6239883444358619803L)
                .flags(2);
        // uuid carries index id 20; momentId below uses index id 18.
        entityBuilder.property("uuid", 9)
                .id(9, 3543264633452587570L)
                .flags(2048)
                .indexId(20, 1727904004695148811L);
        entityBuilder.property("sync", 1)
                .id(11, 5177661634844546261L);
        entityBuilder.property("momentId", "Moment", "moment", 11)
                .id(7, 2732818378327363589L)
                .flags(1544)
                .indexId(18, 922759268438589941L);
        entityBuilder.entityDone();
    }

    /**
     * Widget has entity id 4 and lastPropertyId 51, which matches bgAdditionalWidth. It links to
     * Moment in two ways: a single momentId reference and the standalone moments relation.
     */
    private static void buildEntityWidget(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Widget");
        entityBuilder.id(4, 4391122292366465315L)
                .lastPropertyId(51, 7646053257508012374L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6)
                .id(1, 49529933457915524L)
                .flags(131);
        entityBuilder.property("type", 5)
                .id(2, 4827258849629867603L)
                .flags(2);
        entityBuilder.property("bgColor", 5)
                .id(31, 8201154271400426289L);
        entityBuilder.property("bgAlpha", 5)
                .id(42, 5426292581993290171L);
        entityBuilder.property("textColor", 5)
                .id(4, 2321174957468924199L);
        entityBuilder.property("fontSize", 5)
                .id(44, 6762673633887439073L);
        entityBuilder.property("currentMomentIndex", 5)
                .id(48, 2901065064805919211L)
                .flags(2);
        entityBuilder.property("bgAdditionalHeight", 5)
                .id(41, 3674623820392556205L);
        entityBuilder.property("bgAdditionalWidth", 5)
                .id(51, 7646053257508012374L);
        entityBuilder.property("bgCornerRadius", 5)
                .id(35, 1371260250151998448L);
        entityBuilder.property("blurRadius", 5)
                .id(38, 5737819443206071035L);
        entityBuilder.property("width", 5)
                .id(26, 4546789630993154286L);
        entityBuilder.property("height", 5)
                .id(27, 883423654610817582L);
        entityBuilder.property("layoutStyle", 5)
                .id(43, 7602963119801209749L);
        entityBuilder.property("bgImage", 9)
                .id(46, 6364698838628052861L);
        // labelId is a plain numeric property with flags 2. Unlike momentId it names no target
        // entity and declares no index.
        entityBuilder.property("labelId", 6)
                .id(47, 4321698040863488441L)
                .flags(2);
        entityBuilder.property("progressType", 5)
                .id(49, 4042557976861582125L);
        entityBuilder.property("configured",1)
                .id(50, 5330533788163565496L);
        // The single Moment reference keeps a low property id of 15 and uses index id 4.
        entityBuilder.property("momentId", "Moment", "moment", 11)
                .id(15, 6457786612968557904L)
                .flags(1544)
                .indexId(4, 1248370416231120371L);
        // Relation id 3 and its uid are the values getModel() records as the last relation id. The
        // target id 3 and uid are Moment's, the same target as Tag's relation.
        entityBuilder.relation("moments", 3, 3490650365839751761L, 3, 6775066902434779771L);
        entityBuilder.entityDone();
    }
}
