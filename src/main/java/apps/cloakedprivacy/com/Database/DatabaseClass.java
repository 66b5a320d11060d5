/*
 * Wraps one SQLite database, opened through the given Context, and builds SQL text from the table
 * and column names that callers pass in. initDatabase must run before any other method, because
 * every query and update goes through the db field it sets. Row values are bound as string
 * parameters, while table and column names are joined straight into the statement text. Select
 * methods return a Cursor for the caller to read, and the other methods run statements without
 * returning anything.
 */
package apps.cloakedprivacy.com.Database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import apps.cloakedprivacy.com.ui.activities.Constants;

import java.util.ArrayList;

class DatabaseClass {

    private SQLiteDatabase db;
    private final String TAG = "Database";
    private final Context context;

    public DatabaseClass(Context context) {
        this.context = context;
    }

    /**
     * Mode 0 is private to the app and there is no cursor factory; calling this again replaces db
     * with a newly opened handle.
     */
    public  void initDatabase(){
        db = context.openOrCreateDatabase(Constants.DATABASE_NAME, 0,null);
    }

    public void createTable(String tableName,ArrayList<String> values){
        StringBuilder q = new StringBuilder("CREATE TABLE IF NOT EXISTS " + tableName + "(");
        // Each entry is a column definition. For example, ["id INTEGER", "name TEXT"] gives
        // "CREATE TABLE IF NOT EXISTS t(id INTEGER,name TEXT);". An empty list leaves the
        // statement ending at "(".
        for (int i =0; i< values.size(); i++) {
                if(  i< values.size()-1){
                    q.append(values.get(i)).append(",");
                }else{
                    q.append(values.get(i)).append(");");
                }
            }

        db.execSQL(q.toString());
    }

    public void insertData(String tableName,ArrayList<Object> values){
        StringBuilder q = new StringBuilder("Insert Into " + tableName + " VALUES(");
        // values are bound as text parameters instead of being quoted into the statement
        Object[] args = new Object[values.size()];
        for (int i =0; i< values.size(); i++) {
            // String.valueOf turns each value into text, so a null element is bound as the string
            // "null".
            args[i] = String.valueOf(values.get(i));
            if (i < values.size() - 1)
            {
                q.append("?,");
            }
            else
                {
                q.append("?)");
            }
        }

        db.execSQL(q.toString(), args);
    }

    /**
     * Assumes columns and values have the same size, with values in column order. For example,
     * columns [a,b] with values [1,2] give "Insert Into t ('a','b') VALUES(?,?)".
     */
    public void insertData(String tableName, ArrayList<String> values, ArrayList<String> columns) {
        int i;
        // Each column name goes inside single quotes, and the quotes are opened here and closed by
        // the separators in the loop.
        StringBuilder q = new StringBuilder("Insert Into " + tableName + " (" + "'");
        for (i =0; i< columns.size(); i++) {
            if (i < columns.size() - 1)
            {
                q.append(columns.get(i)).append("','");
            }
            else
            {
                q.append(columns.get(i)).append("')");
            }
        }

        q.append(" VALUES(");

        Object[] args = new Object[values.size()];
        for (i =0; i< values.size(); i++) {
            args[i] = String.valueOf(values.get(i));
            if (i < values.size() - 1)
            {
                q.append("?,");
            }
            else
            {
                q.append("?)");
            }
        }

        db.execSQL(q.toString(), args);
    }

    public Cursor select(String tableName){
        String q = "SELECT * FROM " +tableName;
        return db.rawQuery(q,null);
    }

    public Cursor select(){
        // Lists the name of each table recorded in sqlite_master.
        String q = "SELECT name FROM sqlite_master WHERE type='table'";
        return db.rawQuery(q,null);
    }

    public Cursor select( String columnType,String tableName){
        String q = "Select " + columnType + " FROM " + tableName;
        return db.rawQuery(q,null);
    }
    public Cursor select( String columnType,String tableName,String column, String value){
        // Matches rows whose column equals one value, and that value is bound as text.
        String q = "Select " + columnType + " FROM " + tableName + " Where " + column + " = ?";
        return db.rawQuery(q,new String[]{String.valueOf(value)});
    }

    public void delete(String tableName, String column,String value){
        String q = "DELETE FROM "+tableName+" WHERE "+column+" =?";
        db.execSQL(q, new Object[]{String.valueOf(value)});
    }

    /**
     * Removes every row but keeps the table.
     */
    public void deleteAllDataFromTable(String tableName){
        String q = "Delete From " + tableName;
        db.execSQL(q);
    }

    public void updateRecord(String tableName,String columnToSet, Object valueToSet, String column, Object value){
        String q = "UPDATE "+tableName+" SET "+columnToSet+" = ? WHERE "+ column +" = ?";
        // Both the new value and the matched value are bound as text through String.valueOf.
        db.execSQL(q, new Object[]{String.valueOf(valueToSet), String.valueOf(value)});
    }

    public void updateRecordsForAllRows(String tableName,String columnToSet,Object valueToSet){
        String q = "UPDATE "+tableName+" SET "+columnToSet+" = ?";
        db.execSQL(q, new Object[]{String.valueOf(valueToSet)});
    }

    public void updateQuizRecordAsCompleted(String tableName){
        // Sets isCompleted to '1' on each row whose topicKeyword is 'quiz'.
        String q = "UPDATE "+ tableName +" SET isCompleted ='" + "1"+"' WHERE"+ " topicKeyword = 'quiz'";
        db.execSQL(q);
    }

    public void updateQuizRecord(String lessonTitle, int val){
        // val goes directly into the statement text, and only the topic is bound, so only rows
        // titled 'Quiz' in that topic change.
        String q = "UPDATE EducationLessonsTable SET isCompleted ='" + val +"' WHERE"+ " title = 'Quiz' AND topic = ?";
        db.execSQL(q, new Object[]{String.valueOf(lessonTitle)});
    }

    public void update(String tableName, ArrayList<String> values){

        // Writes a whole row in column order; an existing row is replaced only when the new row
        // conflicts with it on a unique column.
        StringBuilder q = new StringBuilder(" INSERT OR REPLACE INTO " + tableName + " VALUES(");
        Object[] args = new Object[values.size()];
        for (int i =0; i< values.size(); i++) {
            if( i == 0){
                // If the first value is not numeric, this throws NumberFormatException before any
                // SQL runs. Parsing also normalises the id, so "007" becomes "7".
                int id = Integer.parseInt(values.get(i));
                args[i] = String.valueOf(id);
            }
            else {
                args[i] = String.valueOf(values.get(i));
            }
            if(  i< values.size()-1){
                q.append("?,");
            }else{
                q.append("?)");
            }
        }

        db.execSQL(q.toString(), args);
    }
}
