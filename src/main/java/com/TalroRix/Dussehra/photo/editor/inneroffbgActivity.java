/*
 * Lists the backgrounds of one category in a two-column grid and, when an item is tapped, sets it
 * as the background in ColorsView and closes. onCreate reads category ids from the launching
 * intent, starts loading an interstitial ad, and then picks a source. With a Wi-Fi or mobile
 * network and a non-negative categoryId, it posts that id to a web service and lists the returned
 * images. Otherwise it lists one of ten bundled blocks of drawables, chosen by bgcatId. In this
 * activity only the offline grid gets a click listener. A tap decodes the chosen drawable into the
 * shared Const.background_view and rewrites ColorsView's static views.
 */
package com.TalroRix.Dussehra.photo.editor;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.TalroRix.Dussehra.photo.editor.adapter.MoviesAdapter;
import com.TalroRix.Dussehra.photo.editor.adapter.oflinNamesBgcatAdapter;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class inneroffbgActivity extends AppCompatActivity {
    RewardedVideoAd mRewardedVideoAd;
    String APP_ID;
    String AD_UNIT_ID;
    private String interstitialAdUnitId;
    private InterstitialAd mInterstitialAd;
    private AdRequest adRequest;
    private InterstitialAd interstitialAd;
    /**
     * Comes from the categoryId extra and defaults to 0. It is sent as subcat_id to the web
     * service, and a negative value sends onCreate to the offline grid instead.
     */
    private int mainCategoryId;
    private int mainstickerCatId;
    private String mainbgOFfCatname;
    private TextView txtTitle;
    AppUtility appUtility;
    private LinearLayout imgBack;
    private RecyclerView m_Recycler1;
    /**
     * Filled only by the web-service response, with one Movie appended per array element in
     * response order.
     */
    private List<Movie> movies;
    MoviesAdapter myPhotoAdapter;
    private Bitmap mDagDag_fr;
    /**
     * Comes from the bgcatId extra, the same extra stored in mainstickerCatId. offlinebg_views
     * uses it to choose which block of ten bundled drawables to show.
     */
    private int mainBgId;
    private int mainstickerId;
    oflinNamesBgcatAdapter bgadapter;
    private String TAG;
    String mainbgOFfCatId;
    int mNoOfColumns;
    /**
     * The endpoint getwebservices posts subcat_id to. Its response must hold an app_images array.
     */
    String url = "https://www.photoservice.example/service/webservice/get_appimages.php";

    public static class Utility {
        /**
         * Converts the screen width to dp and allows one column per 100 dp, truncated. For
         * example, 1080 px at density 2.625 gives about 411.4 dp, which yields 4 columns.
         */
        public static int calculateNoOfColumns(Context context) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
            return (int) (dpWidth / 100);
        }
    }

    public static class InternetConnection {
        /**
         * Returns true only when an active network exists and its type is Wi-Fi or mobile. Any
         * other type, or no active network, counts as offline.
         */
        public static boolean checkConnection(Context context) {
            final ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            final NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
            if (activeNetwork != null) {
                if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                    return true;
                } else return activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE;
            } else {
                return false;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSPARENT);
        // requestWindowFeature has to run before setContentView, which is why the window is set up
        // before the layout is inflated.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.my_bgphoto);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // Missing extras fall back to 0, so by default the activity asks the web service for
        // category 0 and shows offline block 0.
        mainCategoryId = getIntent().getIntExtra("categoryId", 0);
        mainstickerCatId = getIntent().getIntExtra("bgcatId", 0);
        mainbgOFfCatname = getIntent().getStringExtra("bgcatname");
        mainBgId = getIntent().getIntExtra("bgcatId", 0);
        mainstickerId = getIntent().getIntExtra("bgId", 0);

        m_Recycler1 = findViewById(R.id.recycler_view);

        // The interstitial ad starts loading here, independently of which grid is shown below.
        interstitialAdUnitId = getString(R.string.interstial);
        MobileAds.initialize(this, APP_ID);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(interstitialAdUnitId);
        adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

        // initComponent must run first, because it assigns txtTitle, which the next line
        // dereferences.
        initComponent();
        txtTitle.setText(mainbgOFfCatname);

        mNoOfColumns = Utility.calculateNoOfColumns(getApplicationContext());
        GridLayoutManager mLayoutManager = new GridLayoutManager(inneroffbgActivity.this, 2);

        m_Recycler1.setLayoutManager(mLayoutManager);

        movies = new ArrayList<>();

        // The online path runs only when both checks pass. A missing network or a negative
        // categoryId falls through to the bundled drawables.
        if (InternetConnection.checkConnection(context)) {
            if (mainCategoryId>=0) {
                getwebservices();
            }
            else {
                offlinebg_views();
            }
        }else {
            offlinebg_views();
        }
    }

    void initComponent() {
        appUtility = new AppUtility(this);
        txtTitle = findViewById(R.id.txtTitle);
        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public void getwebservices() {
        // Volley calls these listeners on the main thread, so the callbacks can touch the
        // RecyclerView directly.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // If the body is not JSON or lacks app_images, the exception is
                            // printed and the grid is left without an adapter.
                            JSONObject jsonObj = new JSONObject(response);
                            JSONArray popular = jsonObj.getJSONArray("app_images");
                            Log.e(TAG, "contacts.length(): " + popular.length());

                            for (int dd = 0; dd < popular.length(); dd++) {
                                JSONObject c = popular.getJSONObject(dd);

                                Log.d("contacts " + popular.getJSONObject(dd), "I: " + dd);
                                String image = "http://images.example/service/admin_app/attachments/app_images/" + c.getString("image");

                                // Movie receives the raw image field in both image positions,
                                // together with the element's id and name. A missing key throws
                                // and stops the loop, but the movies added so far stay listed.
                                Movie movie = new Movie(c.getInt("id"), c.getString("name"), c.getString("image"), c.getString("image"));
                                movies.add(movie);

                                System.out.println(c.getString("image"));
                                // A new adapter is built over the growing list on each pass, so
                                // after the loop the grid shows every parsed movie.
                                myPhotoAdapter = new MoviesAdapter(inneroffbgActivity.this, movies);
                                m_Recycler1.setAdapter(myPhotoAdapter);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request is only logged, so the grid stays empty with no retry or
                // message to the user.
                Log.d("error: " + error, "error: " + error);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("subcat_id", mainCategoryId + "");
                Log.d("params: " + params, "params: " + params);
                return params;
            }
        };
        // Each call creates its own request queue.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    /**
     * Field initializers run when the object is constructed, before onCreate, so onCreate can
     * already use context even though it is declared further down.
     */
    final Context context = this;

    // The labels of a category's ten offline backgrounds.
    static final String[] FileNameStringsnm1 = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};

    /**
     * The bundled backgrounds of offline category mainBgId, or null for a value outside 0 to 9.
     */
    public static int[] offlineBackgrounds(int mainBgId) {
        int[] FileNameStrings1 = {R.drawable.walls1, R.drawable.walls2, R.drawable.walls3, R.drawable.walls4, R.drawable.walls5, R.drawable.walls6, R.drawable.walls7, R.drawable.walls8, R.drawable.walls9, R.drawable.walls10};
        int[] FileNameStrings2 = {R.drawable.walls11, R.drawable.walls12, R.drawable.walls13, R.drawable.walls14, R.drawable.walls15, R.drawable.walls16, R.drawable.walls17, R.drawable.walls18, R.drawable.walls19, R.drawable.walls20};
        int[] FileNameStrings10 = {R.drawable.walls21, R.drawable.walls22, R.drawable.walls23, R.drawable.walls24, R.drawable.walls25, R.drawable.walls26, R.drawable.walls27, R.drawable.walls28, R.drawable.walls29, R.drawable.walls30};
        int[] FileNameStrings4 = {R.drawable.walls31, R.drawable.walls32, R.drawable.walls33, R.drawable.walls34, R.drawable.walls35, R.drawable.walls36, R.drawable.walls37, R.drawable.walls38, R.drawable.walls39, R.drawable.walls40};
        int[] FileNameStrings5 = {R.drawable.walls41, R.drawable.walls42, R.drawable.walls43, R.drawable.walls44, R.drawable.walls45, R.drawable.walls46, R.drawable.walls47, R.drawable.walls48, R.drawable.walls49, R.drawable.walls50};
        int[] FileNameStrings6 = {R.drawable.walls51, R.drawable.walls52, R.drawable.walls53, R.drawable.walls54, R.drawable.walls55, R.drawable.walls56, R.drawable.walls57, R.drawable.walls58, R.drawable.walls59, R.drawable.walls60};
        int[] FileNameStrings7 = {R.drawable.walls61, R.drawable.walls62, R.drawable.walls63, R.drawable.walls64, R.drawable.walls65, R.drawable.walls66, R.drawable.walls67, R.drawable.walls68, R.drawable.walls69, R.drawable.walls70};
        int[] FileNameStrings8 = {R.drawable.walls71, R.drawable.walls72, R.drawable.walls73, R.drawable.walls74, R.drawable.walls75, R.drawable.walls76, R.drawable.walls77, R.drawable.walls78, R.drawable.walls79, R.drawable.walls80};
        int[] FileNameStrings3 = {R.drawable.walls81, R.drawable.walls82, R.drawable.walls83, R.drawable.walls84, R.drawable.walls85, R.drawable.walls86, R.drawable.walls87, R.drawable.walls88, R.drawable.walls89, R.drawable.walls90};
        int[] FileNameStrings9 = {R.drawable.walls91, R.drawable.walls92, R.drawable.walls93, R.drawable.walls94, R.drawable.walls95, R.drawable.walls96, R.drawable.walls97, R.drawable.walls98, R.drawable.walls99, R.drawable.walls100};

        // Values 0 to 9 each pick one block of ten drawables. Index 2 maps to walls81–walls90 and
        // index 9 to walls21–walls30, so the block order does not follow the index order.
        if (mainBgId == 0) {
            return FileNameStrings1;
        } else if (mainBgId == 1) {
            return FileNameStrings2;
        } else if (mainBgId == 2) {
            return FileNameStrings3;
        } else if (mainBgId == 3) {
            return FileNameStrings4;
        } else if (mainBgId == 4) {
            return FileNameStrings5;
        } else if (mainBgId == 5) {
            return FileNameStrings6;
        } else if (mainBgId == 6) {
            return FileNameStrings7;
        } else if (mainBgId == 7) {
            return FileNameStrings8;
        } else if (mainBgId == 8) {
            return FileNameStrings9;
        } else if (mainBgId == 9) {
            return FileNameStrings10;
        }
        return null;
    }

    /**
     * Builds the grid from the bundled drawable block for mainBgId. Each item is labelled "1" to
     * "10" from FileNameStringsnm1, and initEvent3 then wires the taps.
     */
    public void offlinebg_views() {
        System.out.println("mainBgId" + mainBgId);

        // Any value outside 0 to 9 leaves bgadapter unassigned.
        int[] backgrounds = offlineBackgrounds(mainBgId);
        if (backgrounds != null) {
            bgadapter = new oflinNamesBgcatAdapter(context, backgrounds, FileNameStringsnm1);
        }

        GridLayoutManager mLayoutManager = new GridLayoutManager(inneroffbgActivity.this, 2);

        m_Recycler1.setLayoutManager(mLayoutManager);
        m_Recycler1.setAdapter(bgadapter);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // View.setBackground exists only from API 16 (Jelly Bean), hence the version check.
            m_Recycler1.setBackground(null);
        }

        initEvent3();

    }

    /**
     * A tap passes the drawable resource id to addBgItem. The ctId string is ignored.
     */
    private void initEvent3() {
        bgadapter.setOnItemClickListener(new oflinNamesBgcatAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int drawableId, String ctId) {
                addBgItem(drawableId);
            }
        });


    }

    /**
     * Runs only when the system does not report low memory. It swaps the shared background bitmap,
     * resets ColorsView's background controls and closes this screen. The static ColorsView views
     * it touches must already exist.
     */
    private void addBgItem(int drawableId) {
        if (!getAvailableMemory().lowMemory) {
            // The previous bitmap is recycled and cleared before decoding, so its pixels are
            // released before the new image is allocated.
            if (Const.background_view != null) {
                Const.background_view.recycle();
                Const.background_view = null;
            }

            // Clears the app cache directory before the new decode.
            deleteCache(context);
            if (Const.background_view == null) {
                Const.background_view = BitmapFactory.decodeResource(getResources(), drawableId);
            } else {
                Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
            }

            Matrix mat = new Matrix();
            // With an identity matrix this keeps the full width and height of the decoded image,
            // and the result replaces the shared reference.
            Const.background_view = Bitmap.createBitmap(Const.background_view, 0, 0, Const.background_view.getWidth(), Const.background_view.getHeight(), mat, true);

            // These flags are left in Const for other screens to read, with the background lock
            // set on.
            Const.nav = 0;
            Const.bglock = 1;
            // ColorsView shows the new bitmap with a multi-touch listener. The background seek,
            // lock and blur controls are made visible, the fade bars are hidden, and blur is reset
            // to 0.
            ColorsView.mDagImage.setImageBitmap(Const.background_view);
            ColorsView.mDagImage.setOnTouchListener(new BgMultiTouchListener());
            ColorsView.seekbarlayout.setVisibility(View.VISIBLE);
            ColorsView.mDagfadebar.setVisibility(View.INVISIBLE);
            ColorsView.mDagimgfadebar.setVisibility(View.INVISIBLE);
            ColorsView.mDagbglock.setVisibility(View.VISIBLE);
            ColorsView.bglock.setVisibility(View.VISIBLE);
            ColorsView.mDagblurbar.setVisibility(View.VISIBLE);
            ColorsView.blur.setProgress(0);

            ColorsView.colorclick = false;

            // Closing returns the user to the previous screen, which now shows the new background.
            finish();
        } else {
            // Under low memory nothing changes and the activity stays open.
            Toast.makeText(this, "Memory Full", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Returns a fresh snapshot from ActivityManager. Its lowMemory flag is the system's own
     * judgement.
     */
    private ActivityManager.MemoryInfo getAvailableMemory() {
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo;
    }

    /**
     * Any exception from the recursive delete, such as a null listing, is swallowed, so clearing
     * the cache never fails the caller.
     */
    public void deleteCache(Context context) {
        try {
            deleteDir(context.getCacheDir());
        } catch (Exception e) {
        }
    }

    /**
     * Deletes depth-first. Children go first, then the directory itself, so the passed-in
     * directory is removed as well. It stops at the first child that cannot be deleted and returns
     * false, leaving the rest in place. A null or nonexistent path returns false.
     */
    public boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                if (!deleteDir(new File(dir, children[i]))) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    /**
     * Scales so that the longer side equals maxSize and keeps the aspect ratio. Images smaller
     * than maxSize are enlarged, and a square image takes the else branch and becomes maxSize on
     * both sides.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();

        // For example, 4000×2000 with maxSize 1000 gives a ratio of 2.0 and a result of 1000×500.
        // 1500×3000 with maxSize 1200 gives 0.5 and a result of 600×1200.
        float bitmapRatio = (float) width / height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }
}
