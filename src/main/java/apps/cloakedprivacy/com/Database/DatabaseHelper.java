/*
 * Static facade over one lazily built DatabaseClass that creates the app's tables and seeds the
 * education content from string-array resources. Every public data call first runs
 * initDatabaseIfNotNull, so the shared static instance exists before createTable, insertData,
 * select, update or delete is forwarded to it. createEducationTablesUpdated drives seven
 * lesson-plan builders. Each builder creates one EducationLessonPlanTable and hands its resource
 * arrays to populateEducationTable, which fans out into per-lesson topic tables, per-topic card
 * tables, a quiz list and a data-added flag. The update helpers are thin wrappers that fix the
 * table and column names for updateRecord, and getAllTablesAndData reads every table back into
 * maps of strings.
 */
package apps.cloakedprivacy.com.Database;

import android.content.Context;
import android.database.Cursor;

import apps.cloakedprivacy.com.R;
import apps.cloakedprivacy.com.Utilities.Preferences.UserPrefs;
import apps.cloakedprivacy.com.Utilities.utils.Logger;
import apps.cloakedprivacy.com.constants.DatabaseConstants;

import java.util.ArrayList;
import java.util.HashMap;

public class DatabaseHelper {
    /**
     * Shared by every static method; it is null until the first call to initDatabaseIfNotNull, and
     * being private it is only ever assigned there.
     */
    private static DatabaseClass mDatabaseClass;

    /**
     * Builds the DatabaseClass only on the first call and runs its initDatabase right after
     * construction; later calls return at once, so whichever context arrives first is the one the
     * instance is created with, and later contexts are ignored.
     */
    public static void initDatabaseIfNotNull(Context context) {
        if (mDatabaseClass == null) {
            mDatabaseClass = new DatabaseClass(context);
            mDatabaseClass.initDatabase();
        }
    }


    /**
     * Each element of columnNamesAndType is one "name type" column definition, for example "expiry
     * long", as built by createAllTables and the lesson plan builders.
     */
    public static void createTable(Context context, String tableName, ArrayList<String> columnNamesAndType) {
        DatabaseHelper.initDatabaseIfNotNull(context);
        mDatabaseClass.createTable(tableName, columnNamesAndType);
    }

    public static void deleteAll(Context context, String tableName) {
        DatabaseHelper.initDatabaseIfNotNull(context);
        mDatabaseClass.deleteAllDataFromTable(tableName);
    }

    /**
     * The callers in this class use the overload below, adding values in the same order as the
     * table's columns were defined.
     */
    public static void insertData(Context context, String tableName, ArrayList<String> values, ArrayList<String> columnName) {
        DatabaseHelper.initDatabaseIfNotNull(context);
        mDatabaseClass.insertData(tableName, values, columnName);
    }

    public static void insertData(Context context, String tableName, ArrayList<Object> values) {
        DatabaseHelper.initDatabaseIfNotNull(context);
        mDatabaseClass.insertData(tableName, values);
    }

    /**
     * Returns the cursor from DatabaseClass unclosed, so closing it is left to the caller, as
     * getAllTablesAndData does with its own cursors.
     */
    public static Cursor select(Context context, String columnsName, String tableName, String forColumnName, String forColumnValue) {
        DatabaseHelper.initDatabaseIfNotNull(context);
        return mDatabaseClass.select(columnsName, tableName, forColumnName, forColumnValue);
    }

    public static Cursor select(Context context, String columnsName, String tableName) {
        DatabaseHelper.initDatabaseIfNotNull(context);
        return mDatabaseClass.select(columnsName, tableName);
    }

    public static void update(Context context, String tableName, ArrayList<String> values) {
        DatabaseHelper.initDatabaseIfNotNull(context);
        mDatabaseClass.update(tableName, values);
    }


    /**
     * deleteLibraryThreshold uses this to drop rows by the value of one column.
     */
    public static void delete(Context context, String tableName, String forColumnName, String forColumnValue) {
        DatabaseHelper.initDatabaseIfNotNull(context);
        mDatabaseClass.delete(tableName, forColumnName, forColumnValue);
    }


    /**
     * Defines eight content tables from one column list that is cleared before each table, so
     * every table receives only its own definitions; StrategyBuildingTable and
     * UpcomingStrategyBuildingTable get the same three columns.
     */
    public static void createAllTables(Context context) {
        ArrayList<String> columns = new ArrayList<>();

        // Data Validity Table
        columns.add("DataClass Varchar(250)");
        // expiry pairs with DataClass; deleteLibraryThreshold removes the row whose DataClass is
        // LibraryClass.
        columns.add("expiry long");

        DatabaseHelper.createTable(context, "DataValidityTable", columns);

        // Deep Dive Table
        columns.clear();
        columns.add("title  Varchar(250)");
        columns.add("publisher  Varchar(250)");
        columns.add("iconUrl  Varchar(250)");
        columns.add("docLink  Varchar(250)");

        DatabaseHelper.createTable(context, "DeepDiveTable", columns);

        // Doc Info Table
        columns.clear();
        columns.add("title  Varchar(250)");
        columns.add("summary  Varchar(250)");
        columns.add("docType  Varchar(250)");
        columns.add("bannerUrl  Varchar(250)");
        columns.add("docLink  Varchar(250)");

        // The doc info columns go into a table named KeyDocsTable, so code reading this data must
        // use that name.
        DatabaseHelper.createTable(context, "KeyDocsTable", columns);

        // Media Info Table
        columns.clear();
        columns.add("title  Varchar(250)");
        columns.add("publisher  Varchar(250)");
        columns.add("mediaUrl  Varchar(250)");

        DatabaseHelper.createTable(context, "MediaTable", columns);

        // Education Table
        columns.clear();
        columns.add("heading  Varchar(250)");
        columns.add("subHeading  Varchar(250)");
        columns.add("iconUrl  Varchar(250)");

        DatabaseHelper.createTable(context, "EducationTable", columns);

        // Education Details Table
        columns.clear();
        columns.add("heading  Varchar(250)");
        columns.add("subHeading  Varchar(250)");
        columns.add("iconUrl  Varchar(250)");
        // mainTable is the only column EducationDetailsTable adds over EducationTable.
        columns.add("mainTable  Varchar(250)");

        DatabaseHelper.createTable(context, "EducationDetailsTable", columns);

        // Strategy building table
        columns.clear();
        columns.add("question  Varchar(250)");
        columns.add("answer  Varchar(250)");
        columns.add("categoryId int");

        DatabaseHelper.createTable(context, "StrategyBuildingTable", columns);

        // Upcoming Strategy question Table
        columns.clear();
        columns.add("question  Varchar(250)");
        columns.add("answer  Varchar(250)");
        columns.add("categoryId int");

        DatabaseHelper.createTable(context, "UpcomingStrategyBuildingTable", columns);

    }

    public static void createEducationTablesUpdated(Context context) {
        String[] lessonKeywords = {};
        String[] lessonTitles = {};
        String[] lessonDifficulty = {};

        // Each builder replaces these empty arrays with its own resource arrays before use, so
        // their contents never reach the database; the seven run in order, filling
        // EducationLessonPlanTable1 through 7.
        creatTablesAndArrays1(context, lessonKeywords, lessonTitles, lessonDifficulty);
        creatTablesAndArrays2(context, lessonKeywords, lessonTitles, lessonDifficulty);
        creatTablesAndArrays3(context, lessonKeywords, lessonTitles, lessonDifficulty);
        creatTablesAndArrays4(context, lessonKeywords, lessonTitles, lessonDifficulty);
        creatTablesAndArrays5(context, lessonKeywords, lessonTitles, lessonDifficulty);
        creatTablesAndArrays6(context, lessonKeywords, lessonTitles, lessonDifficulty);
        creatTablesAndArrays7(context, lessonKeywords, lessonTitles, lessonDifficulty);

    }

    /**
     * Builds EducationLessonPlanTable1 from the lesson_plans resource arrays; the other six
     * builders differ only in table number and resource arrays.
     */
    private static void creatTablesAndArrays1(Context context, String[] lessonKeywords, String[] lessonTitles, String[] lessonDifficulty) {
        ArrayList<String> columns = new ArrayList<>();

        //table - educationLessonPlanTable1  (contains lesson info)
        columns.add("LessonTitle Varchar(250)");
        // LessonCompleted and MedalsCount start at zero in populateEducationTable and are later
        // written by updateTopicPercentage and updateMedalCounts, both keyed on LessonKeyword.
        columns.add("LessonCompleted int");
        columns.add("MedalsCount int");
        columns.add("LessonKeyword Varchar(250)");
        columns.add("LessonDifficulty Varchar(250)");

        // Assigning to the parameters only rebinds local references; the three arrays must be
        // index-aligned, since populateEducationTable reads titles and difficulty at each keyword
        // index.
        lessonKeywords = context.getResources().getStringArray(R.array.lesson_plans);
        lessonTitles = context.getResources().getStringArray(R.array.lesson_plans_names);
        lessonDifficulty = context.getResources().getStringArray(R.array.lesson_plans_difficulty_level);

        // The table must be created before populateEducationTable runs, because that method clears
        // and reuses this same columns list for its sub-tables.
        DatabaseHelper.createTable(context, "EducationLessonPlanTable1", columns);
        populateEducationTable(context, "EducationLessonPlanTable1", columns, lessonKeywords, lessonTitles, lessonDifficulty);
    }


    /**
     * Same steps as builder 1, using the lesson_plans_cyber_security arrays and
     * EducationLessonPlanTable2.
     */
    private static void creatTablesAndArrays2(Context context, String[] lessonKeywords, String[] lessonTitles, String[] lessonDifficulty) {
        ArrayList<String> columns = new ArrayList<>();

        //table - educationLessonPlanTable2  (contains lesson info)
        columns.add("LessonTitle Varchar(250)");
        columns.add("LessonCompleted int");
        columns.add("MedalsCount int");
        columns.add("LessonKeyword Varchar(250)");
        columns.add("LessonDifficulty Varchar(250)");

        lessonKeywords = context.getResources().getStringArray(R.array.lesson_plans_cyber_security);
        lessonTitles = context.getResources().getStringArray(R.array.lesson_plans_cyber_security_names);
        lessonDifficulty = context.getResources().getStringArray(R.array.lesson_plans_cyber_security_difficulty_level);

        DatabaseHelper.createTable(context, "EducationLessonPlanTable2", columns);
        populateEducationTable(context, "EducationLessonPlanTable2", columns, lessonKeywords, lessonTitles, lessonDifficulty);
    }

    /**
     * Same steps as builder 1, using the practical cyber security arrays and
     * EducationLessonPlanTable3.
     */
    private static void creatTablesAndArrays3(Context context, String[] lessonKeywords, String[] lessonTitles, String[] lessonDifficulty) {
        ArrayList<String> columns = new ArrayList<>();

        //table - educationLessonPlanTable3  (contains lesson info)
        columns.add("LessonTitle Varchar(250)");
        columns.add("LessonCompleted int");
        columns.add("MedalsCount int");
        columns.add("LessonKeyword Varchar(250)");
        columns.add("LessonDifficulty Varchar(250)");

        lessonKeywords = context.getResources().getStringArray(R.array.lesson_plans_practical_cyber_security);
        lessonTitles = context.getResources().getStringArray(R.array.lesson_plans_practical_cyber_security_names);
        lessonDifficulty = context.getResources().getStringArray(R.array.lesson_plans_practical_cyber_security_difficulty_level);

        DatabaseHelper.createTable(context, "EducationLessonPlanTable3", columns);
        populateEducationTable(context, "EducationLessonPlanTable3", columns, lessonKeywords, lessonTitles, lessonDifficulty);
    }

    /**
     * Same steps as builder 1, using the scam protection arrays and EducationLessonPlanTable4.
     */
    private static void creatTablesAndArrays4(Context context, String[] lessonKeywords, String[] lessonTitles, String[] lessonDifficulty) {
        ArrayList<String> columns = new ArrayList<>();

        //table - educationLessonPlanTable4  (contains lesson info)
        columns.add("LessonTitle Varchar(250)");
        columns.add("LessonCompleted int");
        columns.add("MedalsCount int");
        columns.add("LessonKeyword Varchar(250)");
        columns.add("LessonDifficulty Varchar(250)");

        lessonKeywords = context.getResources().getStringArray(R.array.lesson_plans_scam_protection);
        lessonTitles = context.getResources().getStringArray(R.array.lesson_plans_scam_protection_names);
        lessonDifficulty = context.getResources().getStringArray(R.array.lesson_plans_scam_protection_difficulty_level);

        DatabaseHelper.createTable(context, "EducationLessonPlanTable4", columns);
        populateEducationTable(context, "EducationLessonPlanTable4", columns, lessonKeywords, lessonTitles, lessonDifficulty);
    }

    /**
     * Same steps as builder 1, using the data breaches arrays and EducationLessonPlanTable5.
     */
    private static void creatTablesAndArrays5(Context context, String[] lessonKeywords, String[] lessonTitles, String[] lessonDifficulty) {
        ArrayList<String> columns = new ArrayList<>();

        //table - educationLessonPlanTable5  (contains lesson info)
        columns.add("LessonTitle Varchar(250)");
        columns.add("LessonCompleted int");
        columns.add("MedalsCount int");
        columns.add("LessonKeyword Varchar(250)");
        columns.add("LessonDifficulty Varchar(250)");

        lessonKeywords = context.getResources().getStringArray(R.array.lesson_plans_data_breaches);
        lessonTitles = context.getResources().getStringArray(R.array.lesson_plans_data_breaches_names);
        lessonDifficulty = context.getResources().getStringArray(R.array.lesson_plans_data_breaches_difficulty_level);

        DatabaseHelper.createTable(context, "EducationLessonPlanTable5", columns);
        populateEducationTable(context, "EducationLessonPlanTable5", columns, lessonKeywords, lessonTitles, lessonDifficulty);
    }

    /**
     * Same steps as builder 1, using the secure online arrays and EducationLessonPlanTable6.
     */
    private static void creatTablesAndArrays6(Context context, String[] lessonKeywords, String[] lessonTitles, String[] lessonDifficulty) {
        ArrayList<String> columns = new ArrayList<>();

        //table - educationLessonPlanTable6  (contains lesson info)
        columns.add("LessonTitle Varchar(250)");
        columns.add("LessonCompleted int");
        columns.add("MedalsCount int");
        columns.add("LessonKeyword Varchar(250)");
        columns.add("LessonDifficulty Varchar(250)");

        lessonKeywords = context.getResources().getStringArray(R.array.lesson_plans_secure_online);
        lessonTitles = context.getResources().getStringArray(R.array.lesson_plans_secure_online_names);
        lessonDifficulty = context.getResources().getStringArray(R.array.lesson_plans_secure_online_difficulty_level);

        DatabaseHelper.createTable(context, "EducationLessonPlanTable6", columns);
        populateEducationTable(context, "EducationLessonPlanTable6", columns, lessonKeywords, lessonTitles, lessonDifficulty);
    }

    /**
     * Same steps as builder 1, using the social media security arrays and
     * EducationLessonPlanTable7.
     */
    private static void creatTablesAndArrays7(Context context, String[] lessonKeywords, String[] lessonTitles, String[] lessonDifficulty) {
        ArrayList<String> columns = new ArrayList<>();

        //table - educationLessonPlanTable7  (contains lesson info)
        columns.add("LessonTitle Varchar(250)");
        columns.add("LessonCompleted int");
        columns.add("MedalsCount int");
        columns.add("LessonKeyword Varchar(250)");
        columns.add("LessonDifficulty Varchar(250)");

        lessonKeywords = context.getResources().getStringArray(R.array.lesson_plans_social_media_security);
        lessonTitles = context.getResources().getStringArray(R.array.lesson_plans_social_media_security_names);
        lessonDifficulty = context.getResources().getStringArray(R.array.lesson_plans_social_media_security_difficulty_level);

        DatabaseHelper.createTable(context, "EducationLessonPlanTable7", columns);
        populateEducationTable(context, "EducationLessonPlanTable7", columns, lessonKeywords, lessonTitles, lessonDifficulty);
    }


    /**
     * Seeds one lesson plan in four passes: a row per lesson plus an empty topic table named by
     * each lesson keyword, then topic rows and card tables from each keyword's array resources,
     * then a quiz row per lesson, and finally a data-added flag. The columns list belongs to the
     * caller and is cleared and refilled for each sub-table. lessonTitles and lessonDifficulty
     * need at least lessonKeywords.length entries, or the first loop throws
     * ArrayIndexOutOfBoundsException.
     */
    private static void populateEducationTable(Context context, String tableName, ArrayList<String> columns, String[] lessonKeywords, String[] lessonTitles, String[] lessonDifficulty) {
        int startingCompletedCount = 0;
        // for populating main Education Lesson tables
        Integer zeroValue = 0;
        for (int i = 0; i < lessonKeywords.length; i++) {
            ArrayList<Object> data = new ArrayList<>();
            // Single quotes are doubled, as SQL needs inside a quoted literal, so a title like
            // it's basics becomes it''s basics. Values follow the five lesson plan columns in
            // order, with completion and medals both zero.
            data.add(lessonTitles[i].replace("'", "''"));
            data.add(zeroValue);
            data.add(zeroValue);
            data.add(lessonKeywords[i].replace("'", "''"));
            data.add(lessonDifficulty[i].replace("'", "''"));
            Logger.infoLog("LessonPlanData", data.toString());
            DatabaseHelper.insertData(context, tableName, data);


            // create sub table for topic details for all lesson
            columns.clear();
            columns.add("topicName Varchar(250)");
            columns.add("topicKeyword Varchar(250)");
            columns.add("topicType Varchar(250)");
            columns.add("isCompleted BOOLEAN NOT NULL CHECK (isCompleted IN (0,1))");

            // Each lesson keyword becomes a table name, so keywords must be distinct, valid table
            // names; the isCompleted column here is what the tableName overload of
            // updateEducationLessonRecord writes, keyed on topicKeyword.
            DatabaseHelper.createTable(context, lessonKeywords[i], columns);

        }

        for (String topicId : lessonKeywords) {
            // getIdentifier returns 0 when no resource has that name, and getStringArray(0) then
            // throws Resources.NotFoundException, so a keyword k needs both an array named k and
            // an array named topic_name_k.
            int topicResourceId = context.getResources().getIdentifier(topicId, "array", context.getPackageName());
            // For topic names
            int topicNamesResourceId = context.getResources().getIdentifier("topic_name_" + topicId, "array", context.getPackageName());
            String[] topicArray = context.getResources().getStringArray(topicResourceId);
            // topicNamesArray is read at the same index j as topicArray, so it must be at least as
            // long.
            String[] topicNamesArray = context.getResources().getStringArray(topicNamesResourceId);

            for (int j = 0; j < topicArray.length; j++) {
                ArrayList<Object> topicData = new ArrayList<>();
                topicData.add(topicNamesArray[j]);
                topicData.add(topicArray[j]);
                Logger.debugLog("Topic Keywords", topicArray[j]);
                // Every topic row gets topicType LESSON and isCompleted 0, matching the four
                // columns created in the first loop.
                topicData.add("LESSON");
                topicData.add(startingCompletedCount);
                DatabaseHelper.insertData(context, topicId, topicData);

                // A topic whose keyword equals the quiz string, ignoring case, gets only its topic
                // row and no card table; every other topic keyword also names a card table and a
                // same-named array resource holding its card texts.
                if (!topicArray[j].equalsIgnoreCase(context.getResources().getString(R.string.quiz))) {
                    columns.clear();
                    columns.add("topicName Varchar");
                    columns.add("cardContent Varchar");
                    columns.add("dataType Varchar");
                    DatabaseHelper.createTable(context, topicArray[j], columns);

                    // Get topic data from each resource ID

                    int topicDataResourceId = context.getResources().getIdentifier(topicArray[j], "array", context.getPackageName());
                    String[] topicDataArray = context.getResources().getStringArray(topicDataResourceId);

                    // One card row per string in the topic's array, each typed text and tagged
                    // with the topic's display name; card text gets the same quote doubling as the
                    // lesson fields.
                    for (String s : topicDataArray) {
                        ArrayList<Object> cardData = new ArrayList<>();
                        cardData.add(topicNamesArray[j]);
                        cardData.add(s.replace("'", "''"));
                        cardData.add("text");

                        DatabaseHelper.insertData(context, topicArray[j], cardData);
                    }
                }
            }
        }

        // create all quiz list
        columns.clear();
        columns.add("lessonKeyword Varchar(250)");
        columns.add("isCompleted BOOLEAN NOT NULL CHECK (isCompleted IN (0,1))");

        // This block runs once per populateEducationTable call, so once for each of the seven
        // lesson plan tables, adding one row per lesson keyword with isCompleted 0;
        // updateQuizRecord and updateQuizRecordAsCompleted take the same lessonKeyword values.
        DatabaseHelper.createTable(context, "EducationQuizTable", columns);

        // insert data in quiz list
        for (int i = 0; i < lessonKeywords.length; i++) {
            ArrayList<Object> quizData = new ArrayList<>();
            quizData.add(lessonKeywords[i]);
            quizData.add(startingCompletedCount);
            DatabaseHelper.insertData(context, "EducationQuizTable", quizData);
        }

        // Data added
        columns.clear();
        columns.add("isDataAdded BOOLEAN NOT NULL CHECK (isDataAdded IN (0,1))");
        DatabaseHelper.createTable(context, "EducationDataAddedTable", columns);
        // isDataAdded is fixed at true, so BOOL_TRUE_IN_DATABASE is the value inserted, and the
        // same flag is then written to UserPrefs after the insert.
        boolean isDataAdded = true;
        ArrayList<Object> dataAddedValues = new ArrayList<>();
        dataAddedValues.add(isDataAdded ? DatabaseConstants.BOOL_TRUE_IN_DATABASE : DatabaseConstants.BOOL_FALSE_IN_DATABASE);
        DatabaseHelper.insertData(context, "EducationDataAddedTable", dataAddedValues);
        UserPrefs.setIsEducationDataAdded(context, isDataAdded);

    }

    /**
     * Creates EducationTopicsTable with a title and an int completion column; unlike the lesson
     * plan setup it inserts no rows.
     */
    public static void createEducationTopicTables(Context context) {
        ArrayList<String> columns = new ArrayList<>();
        columns.add("TopicTitle Varchar(250)");
        columns.add("TopicCompleted int");
        DatabaseHelper.createTable(context, "EducationTopicsTable", columns);
    }

    /**
     * Takes the column to write with its new value, then the key column and key value; the
     * wrappers below fill these in with fixed column names.
     */
    public static void updateRecord(Context context, String tableName, String valueColumn, Object columnNewValue, String keyColumn, Object keyValue) {
        DatabaseHelper.initDatabaseIfNotNull(context);
        mDatabaseClass.updateRecord(tableName, valueColumn, columnNewValue, keyColumn, keyValue);
    }

    /**
     * Despite its name, valueColumn is the new isCompleted value; rows are matched on the title
     * column of EducationLessonsTable.
     */
    public static void updateEducationLessonRecord(Context context, Object valueColumn, Object keyValue) {    // Update the lesson completion flag
        updateRecord(context, "EducationLessonsTable", "isCompleted", valueColumn, "title", keyValue);
    }

    /**
     * Meant for the per-lesson topic tables from populateEducationTable, whose columns include
     * isCompleted and topicKeyword; tableName is then a lesson keyword.
     */
    public static void updateEducationLessonRecord(Context context, String tableName, Object valueColumn, Object keyValue) {    // Update the topic completion flag
        updateRecord(context, tableName, "isCompleted", valueColumn, "topicKeyword", keyValue);
    }

    /**
     * valueColumn is the new LessonCompleted value; the lesson plan tables are the only tables
     * defined here with LessonCompleted and LessonKeyword columns.
     */
    public static void updateTopicPercentage(Context context, Object valueColumn, Object keyValue, String tableName) {    // Update the lesson completion percentage
        updateRecord(context, tableName, "LessonCompleted", valueColumn, "LessonKeyword", keyValue);
    }

    /**
     * Same pattern as updateTopicPercentage, writing MedalsCount in the row found by
     * LessonKeyword.
     */
    public static void updateMedalCounts(Context context, Object valueColumn, Object keyValue, String tableName) {    // Update the lesson medal count
        updateRecord(context, tableName, "MedalsCount", valueColumn, "LessonKeyword", keyValue);
    }

    /**
     * The argument order swaps on the way through: DatabaseClass.updateQuizRecord takes the
     * keyword first, then completed.
     */
    public static void updateQuizRecord(Context context, int completed, String lessonKeyword) {
        DatabaseHelper.initDatabaseIfNotNull(context);
        mDatabaseClass.updateQuizRecord(lessonKeyword, completed);
    }

    /**
     * Takes only the keyword; the value written is chosen inside DatabaseClass.
     */
    public static void updateQuizRecordAsCompleted(Context context, String lessonKeyword) {
        DatabaseHelper.initDatabaseIfNotNull(context);
        mDatabaseClass.updateQuizRecordAsCompleted(lessonKeyword);
    }

    /**
     * Dumps the whole database: the no-argument select yields a row per table with its name in
     * column 0, and select(tableName) yields that table's rows. Every cell is read with getString,
     * so numbers come back as text, and a table with no rows still gets an entry holding an empty
     * list.
     */
    public static HashMap<String, ArrayList<HashMap<String, Object>>> getAllTablesAndData(Context context) {
        DatabaseHelper.initDatabaseIfNotNull(context);

        HashMap<String, ArrayList<HashMap<String, Object>>> allTablesAndData = new HashMap<>();

        Cursor cursor = mDatabaseClass.select();

        if (cursor != null && cursor.moveToFirst()) {
            do {
                String tableName = cursor.getString(0);
                ArrayList<HashMap<String, Object>> tableData = new ArrayList<>();

                Cursor tableCursor = mDatabaseClass.select(tableName);

                if (tableCursor != null && tableCursor.moveToFirst()) {
                    do {
                        HashMap<String, Object> row = new HashMap<>();
                        for (int i = 0; i < tableCursor.getColumnCount(); i++) {
                            String columnName = tableCursor.getColumnName(i);
                            String columnValue = tableCursor.getString(i);
                            // Column names key each row map, so a repeated column name in one
                            // result would keep only the last value.
                            row.put(columnName, columnValue);
                        }
                        tableData.add(row);
                    } while (tableCursor.moveToNext());
                }
                if (tableCursor != null) {
                    // Each table cursor is closed before the next table is read, so at most one is
                    // open beside the outer cursor.
                    tableCursor.close();
                }

                allTablesAndData.put(tableName, tableData);

            } while (cursor.moveToNext());
            cursor.close();
        }

        return allTablesAndData;
    }


    /**
     * Removes the DataValidityTable entry whose DataClass is LibraryClass, dropping the expiry
     * stored for that class.
     */
    public static void deleteLibraryThreshold(Context context) {
        DatabaseHelper.delete
                (context, "DataValidityTable", "DataClass", "LibraryClass");
    }
}
