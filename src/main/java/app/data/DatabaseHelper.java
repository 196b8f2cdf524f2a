package app.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.elnenia.R;
import com.github.houbb.opencc4j.util.ZhConverterUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Opens the local poem database, built on first use from res/raw/poem.sql, and converts text
 * between simplified and traditional Chinese.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "poem.db";
    public static final int DATABASE_VERSION = 1;

    private static DatabaseHelper instance;

    /**
     * Open for reading and writing from construction on. Null only in the converter instance of
     * getInstance().
     */
    public SQLiteDatabase database;

    private final Context context;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
        database = getWritableDatabase();
    }

    /**
     * Opens no database: the instance only serves the conversions.
     */
    private DatabaseHelper() {
        super(null, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = null;
    }

    /**
     * Created on first call and shared after that. Needs no Context.
     */
    public static synchronized DatabaseHelper getInstance() {
        if (instance == null) {
            instance = new DatabaseHelper();
        }
        return instance;
    }

    /**
     * Runs every statement of res/raw/poem.sql. Blank lines and lines starting with "--" are
     * skipped, and a statement ends at a line ending with ";". Runs inside the helper's
     * transaction, so a failure leaves no half-built database.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        try (InputStream in = context.getResources().openRawResource(R.raw.poem);
             BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            StringBuilder statement = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                String trimmed = line.trim();
                if (trimmed.isEmpty() || trimmed.startsWith("--")) {
                    continue;
                }
                statement.append(line).append('\n');
                if (trimmed.endsWith(";")) {
                    db.execSQL(statement.toString());
                    statement.setLength(0);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read res/raw/poem.sql", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Simplified to traditional Chinese. Null or empty text is returned as given.
     */
    public String convertText(String text) throws IOException {
        if (text == null || text.isEmpty()) {
            return text;
        }
        return ZhConverterUtil.toTraditional(text);
    }

    /**
     * Traditional to simplified Chinese, used for search input. Null or empty text is returned as
     * given.
     */
    public String convertQuery(String text) throws IOException {
        if (text == null || text.isEmpty()) {
            return text;
        }
        return ZhConverterUtil.toSimple(text);
    }
}
