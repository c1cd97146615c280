/*
 * Runs a two-direction dictionary lookup screen in which each search engine gets a tab, and a
 * pager shows results in a fixed pool of seven web views reused by position modulo seven. onCreate
 * builds the views, listeners and optional ads and consent request, then loadEngineLists and
 * buildTabs create one engine and one tab button per stored code for each direction. searchFirst
 * or searchSecond resets every view, swaps the visible tab set, and calls applyEngine for pages 0
 * and 1 and selectTab for page 0. onStart reloads preferences and rebuilds the engines and tabs
 * only when the engine-list flag is set.
 */
package com.dalmedor.a_common;

import requests.RequestTask;

import data.DatabaseSession;

import app.dictionary.ui.ActionClickListener;
import app.dictionary.ui.ConsentErrorListener;
import app.dictionary.ui.DatabaseHelper;
import app.dictionary.ui.InitializationListener;
import app.dictionary.ui.InputCommitListener;
import app.dictionary.ui.KeyListener;
import app.dictionary.ui.ModeFocusChangeListener;
import app.dictionary.ui.ModeTouchListener;
import app.dictionary.ui.SearchChromeClient;
import app.dictionary.ui.SearchKeyListener;
import app.dictionary.ui.SearchLongClickListener;
import app.dictionary.ui.SearchEngine;
import app.dictionary.ui.SearchWebViewClient;
import app.dictionary.ui.WordHandler;
import app.dictionary.ui.WordItemClickListener;
import app.dictionary.ui.WordPagerAdapter;
import app.dictionary.ui.AdListenerAdapter;
import app.dictionary.ui.BackPressHandler;
import app.dictionary.ui.BackgroundLoader;
import app.dictionary.ui.PronunciationTask;

import G0.d_2;
import G0.e_2;
import G0.f;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.DataSetObserver;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.gms.ads.MobileAds;

import java.util.LinkedList;
import java.util.Timer;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import config.EngineSettings;

import paging.PageAdapter;

import core.AppConfig;

import v1.K_2;
import v1.O_2;
import v1.c;

public class DictionaryActivityPagerAZ extends Activity {
    /**
     * Self reference handed to every listener and helper object built below, so they can call back
     * into this activity's fields and methods.
     */
    public final DictionaryActivityPagerAZ activity = this;
    public AppConfig application;
    public BackPressHandler exitHandler;
    public ExEditText firstSearchBox;
    public ExEditText secondSearchBox;
    public ImageButton extraButton;
    public ProgressBar progressBar;
    public ExViewPager pager;
    /**
     * Engines for the first search direction, in stored order; index i matches tab button i in
     * firstTabButtons and pager page i.
     */
    public final LinkedList firstEngines = new LinkedList();
    public final LinkedList firstTabButtons = new LinkedList();
    /**
     * Engines for the second direction; searches here pass the two languages in swapped order
     * compared with the first list.
     */
    public final LinkedList secondEngines = new LinkedList();
    public final LinkedList secondTabButtons = new LinkedList();
    /**
     * Holds exactly seven SearchWebView instances after onCreate; every lookup takes the pager
     * position modulo this size, so page 9 uses view 2.
     */
    public final LinkedList webViews = new LinkedList();
    public HorizontalScrollView tabScroll;
    public LinearLayout tabContainer;
    public LinearLayout toolbar;
    public Button backButton;
    public Button forwardButton;
    public int screenWidth;
    public int screenHeight;
    /**
     * Index of the highlighted tab, or -1 when none is highlighted; the searches reset it to -1 so
     * that selectTab(0) is not skipped by its same-position check.
     */
    public int selectedTab = -1;
    public int tabHeight;
    public int tabPadding;
    public f adView;
    public O_2 consentInformation;
    public boolean adsEnabled;
    /**
     * Flips to true on the first initAds call so the ad setup runs at most once, whichever path
     * calls it first.
     */
    public final AtomicBoolean adsStarted = new AtomicBoolean(false);
    public boolean autoPlayPronunciation;
    /**
     * Mirrors the FIRST_SAERCH preference; the first completed search writes false to both this
     * field and the preference.
     */
    public boolean firstSearch;
    public boolean searchPending = false;
    public boolean tabsEnabled;
    public boolean firstTabsShown;
    public boolean autoDeleteWord;
    public boolean vibrateOnClick;
    public boolean wasSearched = false;
    public DatabaseSession dbHelper;
    public ListView suggestionList;
    public LinkedList suggestions;
    public ArrayAdapter suggestionAdapter;
    public Timer timer;
    /**
     * One listener shared by all tab buttons; each button carries its own index as its tag, so the
     * listener can tell tabs apart.
     */
    public final ActionClickListener tabClickListener = new ActionClickListener(activity, 6);
    
    public final WordHandler wordHandler = new WordHandler(activity);

    /**
     * Rebuilds the tab strip only when the visible set disagrees with tabsEnabled: true asks for
     * the first set, false for the second. firstTabsShown records which set is on screen, and the
     * other methods read it to choose engines and search boxes.
     */
    public void swapTabButtons(){
        if(!firstTabsShown && tabsEnabled == true){
            tabContainer.removeAllViews();
            for(int j = 0; j < firstTabButtons.size(); j++){
                tabContainer.addView((Button)firstTabButtons.get(j));
            }
            firstTabsShown = true;
        }else if(firstTabsShown && tabsEnabled == false){
            tabContainer.removeAllViews();
            for(int j = 0; j < secondTabButtons.size(); j++){
                tabContainer.addView((Button)secondTabButtons.get(j));
            }
            firstTabsShown = false;
        }
    }

    public void updateNavButtons(){
        // Reads the web view behind the current page, found by position modulo the pool size, and
        // shows back or forward only when that view has history in that direction. INVISIBLE keeps
        // the button's space in the layout.
        if(((SearchWebView)webViews.get(pager.getCurrentItem() % webViews.size())).canGoBack()){
            backButton.setVisibility(View.VISIBLE);
        }else{
            backButton.setVisibility(View.INVISIBLE);
        }
        if(((SearchWebView)webViews.get(pager.getCurrentItem() % webViews.size())).canGoForward()){
            forwardButton.setVisibility(View.VISIBLE);
        }else{
            forwardButton.setVisibility(View.INVISIBLE);
        }
    }

    public void updateProgress(){
        // A progress value below 1, meaning 0, shows the bar; any value of 1 or more hides it.
        if(1 > ((SearchWebView)webViews.get(pager.getCurrentItem() % webViews.size())).getProgress()){
            progressBar.setVisibility(View.VISIBLE);
        }else{
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Restyles the tab buttons and then tells the pager adapter its data changed. Unselected tabs
     * get 17sp grey text on a transparent background, and the selected one gets 20sp dark text on
     * white.
     */
    public void selectTab(int position){
        int i;
        // Selecting the already highlighted tab does nothing, including skipping the adapter
        // notification below.
        if(selectedTab == position){
            return;
        }else{
            selectedTab = position;
        }
        if(true == firstTabsShown){
            for(i = 0; i < firstTabButtons.size(); i++){
                ((Button)firstTabButtons.get(i)).setTextSize(17);
                ((Button)firstTabButtons.get(i)).setTextColor(0xaa555555);
                ((Button)firstTabButtons.get(i)).setBackgroundColor(Color.TRANSPARENT);
            }
            // An emptied engine list has no tab at the position to highlight.
            if(position < firstTabButtons.size()){
                ((Button)firstTabButtons.get(position)).setTextSize(20);
                ((Button)firstTabButtons.get(position)).setTextColor(0xff333333);
                ((Button)firstTabButtons.get(position)).setBackgroundColor(Color.WHITE);
            }
        }else{
            for(i = 0; i < secondTabButtons.size(); i++){
                ((Button)secondTabButtons.get(i)).setTextSize(17);
                ((Button)secondTabButtons.get(i)).setTextColor(0xaa555555);
                ((Button)secondTabButtons.get(i)).setBackgroundColor(Color.TRANSPARENT);
            }
            // An emptied engine list has no tab at the position to highlight.
            if(position < secondTabButtons.size()){
                ((Button)secondTabButtons.get(position)).setTextSize(20);
                ((Button)secondTabButtons.get(position)).setTextColor(0xff333333);
                ((Button)secondTabButtons.get(position)).setBackgroundColor(Color.WHITE);
            }
        }
        // Page 0 is the leftmost tab, so the strip scrolls back to its start; other positions
        // leave the scroll where it is.
        if(0 == position){
            tabScroll.smoothScrollTo(0, 0);
        }
        // Notify the pager's adapter that its data changed
        PageAdapter adapter = pager.getAdapter();
        // Calls the observer registered on the adapter under the adapter's lock, then notifies the
        // adapter's observable, so both the pager and any other observers refresh.
        synchronized (adapter) {
            DataSetObserver observer = adapter.pagerObserver;
            if (observer != null) {
                observer.onChanged();
            }
        }
        adapter.observable.notifyChanged();
    }

    /**
     * Creates the ad view, puts it in the ad container filling the width, requests an ad, and
     * leaves it GONE. Called from onCreate when consent already allows it, and possibly from the
     * consent listener; the flag check keeps a second call from adding a second view.
     */
    public void initAds(){
        if (adsStarted.getAndSet(true)) {
            return;
        }        
        MobileAds.a(activity, new InitializationListener(0));        
        adView = new f(activity);
        adView.setAdUnitId(((EngineSettings) application.settings).getAdUnitId());
        adView.setAdSize(e_2.i);
        adView.setBackgroundColor(Color.WHITE);
        AdListenerAdapter adListener = new AdListenerAdapter(activity);
        adView.setAdListener(adListener);
        ((LinearLayout)findViewById(R.id.adContainer)).addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        AppConfig appHolder = new AppConfig(3);        
        d_2 adRequest = new d_2(appHolder);
        adView.b(adRequest);
        adView.setVisibility(View.GONE);
    }

    /**
     * Points the web view for a page at the engine at the same index in the visible direction's
     * list and runs the current query. Negative positions and positions past the list end do
     * nothing; with three engines, position 5 loads nothing.
     */
    public void applyEngine(int position){
        if(position < 0){
            return;
        }
        if(true == firstTabsShown && position < firstEngines.size()){
            // If the view already holds an engine with the same id, the page is left as loaded,
            // which avoids reloading when the user returns to a page. The searches clear every
            // view's engine first so a new query always loads.
            if(((SearchWebView)webViews.get(position % webViews.size())).getSearchEngine() != null){
                if(((SearchWebView)webViews.get(position % webViews.size())).getSearchEngine().id == ((SearchEngine)firstEngines.get(position)).id){
                    return;
                }
            }
            ((SearchWebView)webViews.get(position % webViews.size())).setSearchEngine((SearchEngine)firstEngines.get(position));
            ((SearchWebView)webViews.get(position % webViews.size())).search(firstSearchBox.getText().toString(), ((EngineSettings) application.settings).firstLanguage(), ((EngineSettings) application.settings).secondLanguage());
        }else if(false == firstTabsShown && position < secondEngines.size()){
            if(((SearchWebView)webViews.get(position % webViews.size())).getSearchEngine() != null){
                if(((SearchWebView)webViews.get(position % webViews.size())).getSearchEngine().id == ((SearchEngine)secondEngines.get(position)).id){
                    return;
                }
            }
            ((SearchWebView)webViews.get(position % webViews.size())).setSearchEngine((SearchEngine)secondEngines.get(position));
            ((SearchWebView)webViews.get(position % webViews.size())).search(secondSearchBox.getText().toString(), ((EngineSettings) application.settings).secondLanguage(), ((EngineSettings) application.settings).firstLanguage());
        }
    }

    @Override
    public void onBackPressed() {
        // Two-press exit using the handler built at the end of onCreate. lastPressTime starts at
        // 0, so the first press always takes the toast branch and stores the toast that the second
        // branch cancels.
        BackPressHandler handler = exitHandler;
        long currentTimeMillis = System.currentTimeMillis();
        Activity host = (Activity) handler.activity;
        // A second press within two seconds closes the activity
        if (currentTimeMillis > handler.lastPressTime + 2000L) {
            handler.lastPressTime = System.currentTimeMillis();
            Toast toast = Toast.makeText(host, handler.message, Toast.LENGTH_SHORT);
            handler.toast = toast;
            toast.show();
        } else {
            ((Toast) handler.toast).cancel();
            host.finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before any findViewById call below.
        setContentView(R.layout.activity_pm_main_pager);
        application = AppConfig.instance;
        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(this);
        firstSearch = preference.getBoolean("FIRST_SAERCH", true);
        dbHelper = null;
        firstTabsShown = true;
        tabsEnabled = true;
        // Ads and the consent request run only when the settings return a key; a null key leaves
        // adsEnabled false, which also skips ad cleanup in onDestroy.
        if(((EngineSettings) application.settings).getKey() == null) {
            adsEnabled = false;
        }else {
            adsEnabled = true;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        // Tab height and padding are fixed dp values turned into pixels; at density 2.0 the tab is
        // 100 px tall with 20 px side padding. buildTabs reads these, so they must be set before
        // it runs.
        tabHeight = (int)(metrics.density * 50f);
        tabPadding = (int)(metrics.density * 10f);
        toolbar = (LinearLayout)findViewById(R.id.toolBar);
        firstSearchBox = (ExEditText)findViewById(R.id.searchBox);
        firstSearchBox.setHint(((EngineSettings) application.settings).getFirstHint());
        secondSearchBox = (ExEditText)findViewById(R.id.fullscreenSearchBox);
        secondSearchBox.setHint(((EngineSettings) application.settings).getSecondHint());
        progressBar = (ProgressBar)findViewById(R.id.progressBar);
        ImageButton clearButton = (ImageButton)findViewById(R.id.clearSearchBox);
        clearButton.setVisibility(View.VISIBLE);
        clearButton.setOnClickListener(new ActionClickListener(activity, 0));
        if(((EngineSettings) application.settings).getInputType().ordinal() == 40) {
            firstSearchBox.setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
        }
        tabScroll = (HorizontalScrollView)findViewById(R.id.tabScroll);
        tabContainer = (LinearLayout)findViewById(R.id.tabContainer);
        // Check the device is phone or tablet
        boolean tabletLayout = ( ((TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE)).getPhoneType() == TelephonyManager.PHONE_TYPE_NONE ||
            ((getResources().getConfiguration().screenLayout  & Configuration.SCREENLAYOUT_SIZE_MASK) 
                & Configuration.SCREENLAYOUT_SIZE_XLARGE) == Configuration.SCREENLAYOUT_SIZE_XLARGE);

        // Builds the fixed pool of seven web views before the pager adapter is attached, since the
        // methods here reach a page's view through this list by position modulo seven. Each view
        // gets its own client objects, starts on the first language as baseUrl, and gets its loop
        // index.
        for(int i = 0; i < 7; i++){
            String baseUrl = ((EngineSettings) application.settings).firstLanguage(); // Default
            
            SearchWebView view = new SearchWebView(activity);
            view.baseUrl = baseUrl;
            view.setTabletMode(tabletLayout);
            SearchWebViewClient clientListener = new SearchWebViewClient(activity, 0); 
            view.setWebViewClient(clientListener);
            SearchChromeClient chromeListener = new SearchChromeClient(activity);
            view.setWebChromeClient(chromeListener);
			view.getSettings().setJavaScriptEnabled(true);
			view.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
			view.getSettings().setBuiltInZoomControls(true);
			view.getSettings().setSupportZoom(true);
			view.getSettings().setDefaultFontSize(13);
			view.getSettings().setDomStorageEnabled(true);
			view.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
			view.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
			view.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
			view.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
			view.setIndex(i);
            // Cookies, including third-party ones, are accepted for each view, so pages that rely
            // on them keep their sessions.
            CookieManager.getInstance().setAcceptThirdPartyCookies(view, true);
            CookieManager.getInstance().setAcceptCookie(true);
            
            SearchLongClickListener searchHandler = new SearchLongClickListener(activity);
            view.setOnLongClickListener(searchHandler);
            webViews.add(view);
        }
        pager = (ExViewPager)findViewById(R.id.pager);
        // Paging follows the USING_PAGING preference, default true; onStart reads it again so a
        // change made in the preference screen applies on return.
        pager.setUsingPaging(preference.getBoolean("USING_PAGING", true));
        getApplicationContext();
        pager.setAdapter(new WordPagerAdapter(activity));
        extraButton = (ImageButton)findViewById(R.id.extraButton);
        extraButton.setAlpha(80);
        // The extra button is removed from the layout when the settings have none; otherwise
        // searchFirst makes it visible and searchSecond hides it.
        if(!((EngineSettings) application.settings).hasExtraButton()) {
            extraButton.setVisibility(View.GONE);
        }
        Button fullscreenSearchButton = (Button)findViewById(R.id.fullscreenSearchButton);
        Button fullscreenButton = (Button)findViewById(R.id.fullscreenButton);
        backButton = (Button)findViewById(R.id.backButton);
        forwardButton = (Button)findViewById(R.id.forwardButton);
        // The action listener receives a number that picks the action: 0 clears the box, 1 to 5 go
        // to these buttons in order, and 6 is the tab listener.
        fullscreenSearchButton.setOnClickListener(new ActionClickListener(activity, 1));
        extraButton.setOnClickListener(new ActionClickListener(activity, 2));
        fullscreenButton.setOnClickListener(new ActionClickListener(activity, 3));
        backButton.setOnClickListener(new ActionClickListener(activity, 4));
        forwardButton.setOnClickListener(new ActionClickListener(activity, 5));
        // Only when ads are enabled, a consent request is sent on an executor with the commit and
        // error listeners. initAds runs at once if the consent object already allows it.
        if(adsEnabled){
            EngineSettings requestParameters = new EngineSettings(7);
            O_2 controller = (O_2) ((K_2) c.c(activity).t).a_4();
            consentInformation = controller;
            InputCommitListener updateListener = new InputCommitListener(activity, 0);
            ConsentErrorListener failureListener = new ConsentErrorListener(0);
            // Store the request parameters
            synchronized(controller.d) {
                controller.f = true;
            }
            controller.h = requestParameters;
            // Run the consent request on the library's executor
            c consentComponent = controller.b;
            ((Executor) consentComponent.p).execute(new RequestTask(consentComponent, activity, requestParameters, updateListener, failureListener, 4, false));

            if(consentInformation.a()) {
                initAds();
            }
        }
        // The suggestion list is backed by the live suggestions list through the array adapter and
        // starts hidden; other handlers fill it and show it.
        suggestionList = (ListView)findViewById(R.id.suggestionList);
        suggestions = new LinkedList();
        suggestionAdapter = new ArrayAdapter(activity, R.layout.lv_item_suggestion_panel, suggestions);
        suggestionList.setAdapter(suggestionAdapter);
        suggestionList.setVisibility(View.GONE);
        suggestionList.setOnItemClickListener(new WordItemClickListener(activity));
        // Each search box gets the listener variant for its own direction: index 0 for the first
        // box and 1 for the second, and a separate key listener class for each.
        firstSearchBox.setOnTouchListener(new ModeTouchListener(activity, 0));
        secondSearchBox.setOnTouchListener(new ModeTouchListener(activity, 1));
        firstSearchBox.setOnFocusChangeListener(new ModeFocusChangeListener(activity, 0));
        secondSearchBox.setOnFocusChangeListener(new ModeFocusChangeListener(activity, 1));
        firstSearchBox.setOnKeyListener(new KeyListener(activity));
        secondSearchBox.setOnKeyListener(new SearchKeyListener(activity));
        // Engines must be loaded before buildTabs, which makes one button per engine.
        loadEngineLists();
        buildTabs();
        // The background loader starts only when the settings give an update URL.
        if(((EngineSettings) application.settings).getUpdateUrl() != null) {
            (new BackgroundLoader(activity)).start();
        }
        firstSearchBox.setFocusable(true);
        firstSearchBox.requestFocus();

        final String title = ((EngineSettings) application.settings).getTitle();
        // Set up for onBackPressed: time 0 makes the first press show the toast, and the settings
        // title is used as the toast text.
        BackPressHandler handler = new BackPressHandler(0);
        handler.lastPressTime = 0L;
        handler.activity = activity;
        handler.message = title;
        exitHandler = handler;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Both items use id 0, so onOptionsItemSelected tells them apart by order: 1 opens the
        // settings activity and 2 the preference activity.
        menu.add(0, 0, 1, ((EngineSettings) application.settings).dictionarySettingsLabel()).setIcon(R.drawable.setting_simple);
        menu.add(0, 0, 2, ((EngineSettings) application.settings).preferencesLabel()).setIcon(R.drawable.preference_simple);
        return true;
    }

    @Override
    public void onDestroy(){
        // Releases the ad view only if it was created, which requires ads enabled and initAds
        // having run.
        if(adsEnabled && adView != null){
            adView.a();
        }
        // dbHelper is null from onCreate until other code opens the database; a failure while
        // closing is logged and does not stop teardown.
        if(dbHelper != null){
            try {
                ((DatabaseHelper) dbHelper.helper).close();
            } catch (SQLiteException e) {
                Log.d("checkDatabase", e.toString());
            }
        }
        if(timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuitem) {
        Intent intent = null;
        // Any order other than 1 or 2 returns false without starting an activity; the two handled
        // items also return false after starting their screen.
        if(1 == menuitem.getOrder()) {
            intent = new Intent(this, SettingActivityPagerABAZ.class);
        }else if(2 == menuitem.getOrder()) {
            intent = new Intent(this, MainPreferenceActivity.class);
        }else {
            return false;
        }
        startActivity(intent);
        return false;
    }

    @Override
    public void onPause(){
        super.onPause();
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public void onStart(){
        // Preferences are read on every start so changes made in the settings or preference
        // screens apply when the user returns.
        CookieSyncManager.createInstance(this);
        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(this);
        autoDeleteWord = preference.getBoolean("AUTODELETE_WORD", true);
        autoPlayPronunciation = preference.getBoolean("AUTOPLAY_PRONUNCIATION", false);
        vibrateOnClick = preference.getBoolean("VIBRATE_ON_CLICK", false);
        pager.setUsingPaging(preference.getBoolean("USING_PAGING", true));
        // After the engine list was edited elsewhere, the engines and tabs are rebuilt and the
        // visible direction searches again. The flag is then cleared so this happens once per
        // edit; an empty search box skips the new search.
        if(true == preference.getBoolean("MODIFIED_SEARCH_ENGINE_LIST", false)){
            loadEngineLists();
            buildTabs();
            if(firstTabsShown){
                searchFirst();
            }else{
                searchSecond();
            }
            android.content.SharedPreferences.Editor editor = preference.edit();
            editor.putBoolean("MODIFIED_SEARCH_ENGINE_LIST", false);            
            editor.apply();
        }
        super.onStart();
    }

    /**
     * Runs a lookup in the first direction. It clears each view's engine and index so applyEngine
     * cannot skip a page, swaps to the first tab set when needed, jumps to page 0 without
     * animation, and loads pages 0 and 1 so the next page is ready before a swipe.
     */
    public void searchFirst(){
        // An empty box searches nothing.
        if(firstSearchBox.getText().toString().length() == 0){
            return;
        }
        searchPending = false;
        wasSearched = false;
        // Reset to -1 so the selectTab(0) call below always restyles and notifies, even if tab 0
        // was already selected.
        selectedTab = -1;
        for(int i = 0; i < webViews.size(); i++){
            ((SearchWebView)webViews.get(i)).setSearchEngine(null);
            ((SearchWebView)webViews.get(i)).setIndex(-1);
        }
        swapTabButtons();
        pager.populatePending = false;
        pager.setCurrentItem(0, 0, false, false);
        applyEngine(0);
        applyEngine(1);
        selectTab(0);
        if(((EngineSettings) application.settings).hasExtraButton()) {
            extraButton.setVisibility(View.VISIBLE);
        }
        String query = firstSearchBox.getText().toString();
        // Pronunciation plays only for first-direction searches and only when
        // AUTOPLAY_PRONUNCIATION is on.
        if(autoPlayPronunciation == true) {
            playPronunciation(query);
        }
        if(firstSearch == true){
            android.content.SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            editor.putBoolean("FIRST_SAERCH", false);
            editor.apply();
            firstSearch = false;
        }
        pager.requestFocus();
    }

    /**
     * Same steps as searchFirst for the second box, except the extra button is hidden and no
     * pronunciation plays. applyEngine then picks the second engine list because firstTabsShown
     * tracks the visible set.
     */
    public void searchSecond(){
        if(secondSearchBox.getText().toString().length() == 0){
            return;
        }
        searchPending = false;
        wasSearched = false;
        selectedTab = -1;
        for(int i = 0; i < webViews.size(); i++){
            ((SearchWebView)webViews.get(i)).setSearchEngine(null);
            ((SearchWebView)webViews.get(i)).setIndex(-1);
        }
        swapTabButtons();
        pager.populatePending = false;
        pager.setCurrentItem(0, 0, false, false);
        applyEngine(0);
        applyEngine(1);
        selectTab(0);
        extraButton.setVisibility(View.INVISIBLE);
        if(firstSearch == true){
            android.content.SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            editor.putBoolean("FIRST_SAERCH", false);
            editor.apply();
            firstSearch = false;
        }
        pager.requestFocus();
    }

    /**
     * Null or empty text plays nothing; otherwise the task gets the package name, the first
     * language and the query in that order.
     */
    public void playPronunciation(String query){
        if(query == null || query.length() == 0){
            return;
        }
        PronunciationTask pt = new PronunciationTask();
        pt.activity = activity;
        pt.execute(new String[]{
                getPackageName(), ((EngineSettings) application.settings).firstLanguage(), query
            });
    }

    /**
     * Throws away all tab buttons and makes new ones from the current engine lists, then shows the
     * set that matches firstTabsShown. Each button is tagged with its index for the shared click
     * listener.
     */
    public void buildTabs(){
        tabContainer.removeAllViews();
        firstTabButtons.removeAll(firstTabButtons);
        secondTabButtons.removeAll(secondTabButtons);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, tabHeight);
        Button newTab;
        for(int i = 0; i < firstEngines.size(); i++){
            newTab = new Button(this);
            newTab.setLayoutParams(new ViewGroup.LayoutParams(params));
            // The icon is looked up by the engine's icon name among this package's drawables; a
            // name with no match resolves to 0, which leaves the button with no icon.
            newTab.setCompoundDrawablesWithIntrinsicBounds(getResources().getIdentifier(((SearchEngine)firstEngines.get(i)).getIconName(), "drawable", getPackageName()), 0, 0, 0);
            newTab.setAllCaps(false);
            newTab.setText(" " + ((SearchEngine)firstEngines.get(i)).getLabel() + " ");
            newTab.setTag(Integer.valueOf(i));
            newTab.setTextSize(17);
            newTab.setPadding(tabPadding, 0, tabPadding, 0);
            newTab.setBackgroundColor(Color.TRANSPARENT);
            newTab.setOnClickListener(tabClickListener);
            firstTabButtons.add(newTab); 
        }
        for(int i = 0; i < secondEngines.size(); i++){
            newTab = new Button(this);
            newTab.setLayoutParams(new ViewGroup.LayoutParams(params));
            newTab.setCompoundDrawablesWithIntrinsicBounds(getResources().getIdentifier(((SearchEngine)secondEngines.get(i)).getIconName(), "drawable", getPackageName()), 0, 0, 0);
            newTab.setAllCaps(false);
            newTab.setText(" " + ((SearchEngine)secondEngines.get(i)).getLabel() + " ");
            newTab.setTag(Integer.valueOf(i));
            newTab.setTextSize(17);
            newTab.setPadding(tabPadding, 0, tabPadding, 0);
            newTab.setBackgroundColor(Color.TRANSPARENT);
            newTab.setOnClickListener(tabClickListener);
            secondTabButtons.add(newTab); 
        }
        if(firstTabsShown){
            for(int i = 0; i < firstTabButtons.size(); i++){
                tabContainer.addView((Button)firstTabButtons.get(i));
            }
        }else{
            for(int i = 0; i < secondTabButtons.size(); i++){
                tabContainer.addView((Button)secondTabButtons.get(i));
            }
        }
    }

    /**
     * Empties both engine lists and refills them from two stored strings of packed codes; a
     * missing preference leaves that list empty. The string must be a whole number of six-digit
     * groups, read left to right, so "000101000205" gives engines 101 and 205.
     */
    public void loadEngineLists() {
        firstEngines.removeAll(firstEngines);
        secondEngines.removeAll(secondEngines);
        int code;
        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(this);
        // Engine codes are stored as consecutive 6-digit numbers
        String encStrList = preference.getString("NEW_A_B_ENGINE_CODE_LIST", null);
        if(encStrList != null) {
            int i = 0;
            for (int n = encStrList.length(); i < n; i += 6) {
                code = Integer.parseInt(encStrList.substring(i, i + 6));
                preference.getBoolean(encStrList.substring(i, i + 6), false);
                SearchEngine engine = new SearchEngine(code, ((EngineSettings) application.settings).getInputType());
                firstEngines.addLast(engine);
            }
        }
        encStrList = preference.getString("NEW_B_A_ENGINE_CODE_LIST", null);
        if(encStrList != null) {
            int i = 0;
            for (int n = encStrList.length(); i < n; i += 6) {
                code = Integer.parseInt(encStrList.substring(i, i + 6));
                preference.getBoolean(encStrList.substring(i, i + 6), false);
                SearchEngine engine = new SearchEngine(code, ((EngineSettings) application.settings).getInputType());
                secondEngines.addLast(engine);
            }
        }
    }

    /**
     * Only when VIBRATE_ON_CLICK is on: the pattern waits 22 ms and then vibrates for 22 ms, and
     * -1 means it does not repeat.
     */
    public void vibrate(){
        if(vibrateOnClick == true){
            Vibrator vibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
            long pattern[] = {22, 22};
            vibrator.vibrate(pattern, -1);
        }
    }
}
