/*
 * Runs the game's application lifecycle. create registers fonts and atlases on one shared loader,
 * builds the camera, viewport and stage, and fills the level list. render then works as a staged
 * loop: it polls fonts until they are loaded, then atlases, then builds the button styles, menu
 * pages and main menu exactly once. After that, each frame draws either the running level or the
 * main menu. Navigation, level start, restart and quit all work through currentPage, levelReady
 * and levelPage, which render reads every frame.
 */
package app.board;

import com.badlogic.gdx.physics.box2d.World;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.marble.AssetHolder;
import app.marble.Coordinate;
import app.menu.CreditsScreen;
import app.menu.InstructionsScreen;
import app.menu.LevelSelectScreen;
import app.menu.MainMenuScreen;
import app.menu.MazeScreen;
import app.style.ColorParser;
import app.style.FontDescriptor;

import assets.Registry;

import engine.ApplicationBase;
import engine.Device;
import engine.Services;

import graphics.Camera;
import graphics.Colors;

import math.Vector2;

import render.Layer;

import scene.Stage;

import timing.Timer;

import ui.Atlas;
import ui.Button;

import viewport.FixedViewport;
import viewport.Viewport;

public class LevelScreen extends ApplicationBase {

    public Layer spriteBatch;
    public Camera camera;

    public Viewport viewport;
    private ArrayList<Coordinate> levelList;
    public MazeScreen levelPage;
    /**
     * Set by checkAtlasesLoaded. Together with fontsLoaded, it picks which branch of render runs.
     */
    private Boolean atlasesLoaded = false;

    Registry loader = new Registry();
    public Map<String, AssetHolder> atlasDescriptors = new HashMap<String, AssetHolder>();
    public final String atlasPaths = "textures/";

    public MainMenuScreen mainPage;
    public InstructionsScreen instructionsPage;
    public CreditsScreen creditsPage;
    public LevelSelectScreen chooseLevelPage;

    ColorParser colorParser;
    public String backgroundHex = "#0B2436FF";
    public int[] backgroundColor;
    public final int stateMenu = 1;
    public final int stateLevel = 2;
    public final int stateCredits = 3;
    public final int stateInstructions = 4;

    public String currentPage;
    public Boolean levelReady;

    public float viewWidth;
    public float viewHeight;
    public float viewDensity;
    public int levelCount;

    /**
     * Keys are "24", "32" and "48", as filled in by loadFonts; any other key gives null.
     */
    public FontDescriptor getFont(String descriptor){
        return fontDescriptors.get(descriptor);
    }

    public Map<String, FontDescriptor> fontDescriptors = new HashMap<String, FontDescriptor>();

    /**
     * Refreshes all four pages before one is shown. createPages must have run first, or the null
     * page fields throw here.
     */
    public void hideAllPages(){
        mainPage.refresh();
        instructionsPage.refresh();
        creditsPage.refresh();
        chooseLevelPage.refresh();
    }

    public int currentLevel = 1;

    public Boolean atlasesReady = false;
    private Boolean fontsLoaded = false;
    public Boolean debugEnabled = false;
    public HashMap<String, Atlas> levelAtlases = new HashMap<String, Atlas>();
    public HashMap<String, Button.Style> levelButtonStyles = new HashMap<String, Button.Style>();
    public Boolean accelerometerAvailable = false;

    public GameCallbacks callbacks;

    /**
     * Only stores the callbacks and an empty level list; assets and pages are built later, in
     * create and render.
     */
    public LevelScreen(GameCallbacks callbacks) {

        levelList = new ArrayList<>();

        levelReady = false;
        this.callbacks = callbacks;

    }

    // App implementation
    @Override
    public void create() {

        spriteBatch = new Layer();
        colorParser = new ColorParser();
        backgroundColor = colorParser.parse(backgroundHex);

        accelerometerAvailable = Services.device.isPeripheralAvailable(Device.Peripheral.Accelerometer);

        // Order matters: loadAtlases and loadFonts register the descriptors that render polls, and
        // createAssets reads layout through callbacks, which the constructor has already set.
        loadAtlases();
        loadFonts();
        createAssets();
        loadLevels();
    }

    public Boolean fontsReady = false;

    @Override
    public void render() {

        // Called every frame before any branch, so the loader is updated even in frames that only
        // poll descriptors.
        loader.update();

        // Fonts are polled first, and atlases are polled only on a later frame once the fonts
        // report loaded. Setup therefore takes at least three frames.
        if(fontsLoaded.equals(false)) {// fonts pending
            checkFontsLoaded();
            if(fontsLoaded.equals(true)) {
                fontsReady = true;
            }
        } else if(atlasesLoaded.equals(false)) {// atlases pending
            checkAtlasesLoaded();
            if(atlasesLoaded.equals(true)) {
                atlasesReady = true;
            }
        } else if(fontsReady.equals(true) && atlasesReady.equals(true)) {// ready to show
            // Clearing both ready flags makes this branch run once: with fontsLoaded and
            // atlasesLoaded now true, later frames go to the gameplay branch instead of rebuilding
            // styles and pages.
            fontsReady = false;
            atlasesReady = false;

            createLevelButtonStyles();
            createPages();
            showMainMenu();

        } else {// gameplay

            spriteBatch.setProjection(viewport.getCamera().projection);

            // Each stored component is treated as 0 to 255 and divided by 255f, so 255 becomes
            // 1.0.
            Services.gl.clearColor(backgroundColor[0] / 255f, backgroundColor[1] / 255f, backgroundColor[2] / 255f, 1f);
            // clear the color buffer
            Services.gl.clear(16384);

            readViewMetrics();

            spriteBatch.begin();

            // A running level takes priority, and the main menu is reset only when no level is
            // ready. currentPage is non-null here because showMainMenu ran in the setup branch.
            if(levelReady.equals(true)) {
                levelPage.update();
            } else if(currentPage.equals("page_main")) {
                mainPage.reset();
            }

            spriteBatch.end();

            // draw screen-fixed layer
            renderer.act();
            renderer.draw();

            // for Box2D debug
            if(levelReady.equals(true)) {
                // debugRenderer exists only if debugEnabled was true when createWorld ran.
                if(debugEnabled.equals(true)) {
                    debugRenderer.H(physicsWorld, viewport.getCamera().projection);
                }
            }

        }

    }

    public void readViewMetrics() {
        viewWidth = Services.device.getWidth();
        viewHeight = Services.device.getHeight();
        viewDensity = Services.device.getDensity();
    }

    public Stage renderer;
    public World physicsWorld;
    public com.badlogic.gdx.physics.box2d.b_2 debugRenderer;

    @Override
    public void dispose() {
        spriteBatch.dispose();

        // Three atlases and the fonts are unloaded here; locked and unlocked are released through
        // the Atlas objects below.
        loader.unload(atlasPaths + "blocks.atlas");
        loader.unload(atlasPaths + "marbles.atlas");
        loader.unload(atlasPaths + "targetareas.atlas");
        loader.unload("tahoma24.ttf");
        loader.unload("tahoma32.ttf");
        loader.unload("tahoma48.ttf");

        // levelAtlases holds only the locked and unlocked atlases made in createLevelButtonStyles,
        // so it stays empty if dispose runs before setup finishes.
        if(levelAtlases.size() > 0) {
            for (Atlas atlas : levelAtlases.values()) { atlas.dispose(); }
        }

    }

    // scene management
    public void loadAtlases() {
        // Each entry pairs a key with its path under textures/ and the shared loader.
        // checkAtlasesLoaded polls all five, and createLevelButtonStyles reads the locked and
        // unlocked keys again.
        atlasDescriptors.put("blocks", new AssetHolder(atlasPaths + "blocks.atlas", loader));
        atlasDescriptors.put("marbles", new AssetHolder(atlasPaths + "marbles.atlas", loader));
        atlasDescriptors.put("targetareas", new AssetHolder(atlasPaths + "targetareas.atlas", loader));
        atlasDescriptors.put("locked", new AssetHolder(atlasPaths + "locked.atlas", loader));
        atlasDescriptors.put("unlocked", new AssetHolder(atlasPaths + "unlocked.atlas", loader));
    }

    public void loadFonts() {

        // Keys are lookup names, and the last argument is the name dispose unloads. The second
        // argument differs from the key for "32" (40) and "48" (64).
        fontDescriptors.put("24", new FontDescriptor("fonts/tahoma.ttf",
                24,
                new Colors(0xFFFFFFFF),
                new Colors(255),
                loader,
                "tahoma24.ttf"));

        fontDescriptors.put("32", new FontDescriptor("fonts/tahoma.ttf",
                40,
                new Colors(0xFFFFFFFF),
                new Colors(255),
                loader,
                "tahoma32.ttf"));

        fontDescriptors.put("48", new FontDescriptor("fonts/tahoma.ttf",
                64,
                new Colors(0xFFFFFFFF),
                new Colors(255),
                loader,
                "tahoma48.ttf"));

    }

    public void loadLevels() {

        // Cleared first, so calling this again does not duplicate levels.
        levelList.clear();

        // Twenty levels: the n-th Coordinate is (10 * n + 10, n), so levelList.get(0) is (20, 1)
        // and the last is (210, 20).
        levelList.add(new Coordinate(20, 1));
        levelList.add(new Coordinate(30, 2));
        levelList.add(new Coordinate(40, 3));
        levelList.add(new Coordinate(50, 4));
        levelList.add(new Coordinate(60, 5));

        levelList.add(new Coordinate(70, 6));
        levelList.add(new Coordinate(80, 7));
        levelList.add(new Coordinate(90, 8));
        levelList.add(new Coordinate(100, 9));
        levelList.add(new Coordinate(110, 10));

        levelList.add(new Coordinate(120, 11));
        levelList.add(new Coordinate(130, 12));
        levelList.add(new Coordinate(140, 13));
        levelList.add(new Coordinate(150, 14));
        levelList.add(new Coordinate(160, 15));

        levelList.add(new Coordinate(170, 16));
        levelList.add(new Coordinate(180, 17));
        levelList.add(new Coordinate(190, 18));
        levelList.add(new Coordinate(200, 19));
        levelList.add(new Coordinate(210, 20));

        // Valid currentLevel values for startLevel run from 1 to levelCount.
        levelCount = levelList.size();
    }

    public void createPages() {
        // Each page receives this screen. This must run before hideAllPages or any show method.
        mainPage = new MainMenuScreen(this);
        instructionsPage = new InstructionsScreen(this);
        creditsPage = new CreditsScreen(this);

        chooseLevelPage = new LevelSelectScreen(this);
    }

    public void createLevelButtonStyles() {
        // create locked version
        levelAtlases.put("locked", new Atlas(atlasDescriptors.get("locked").getAtlas()));
        levelButtonStyles.put("locked", new Button.Style());
        levelButtonStyles.get("locked").background = levelAtlases.get("locked").findRegion("locked");
        levelButtonStyles.get("locked").font = fontDescriptors.get("24").getFont();

        // create unlocked version
        levelAtlases.put("unlocked", new Atlas(atlasDescriptors.get("unlocked").getAtlas()));
        levelButtonStyles.put("unlocked", new Button.Style());
        levelButtonStyles.get("unlocked").background = levelAtlases.get("unlocked").findRegion("unlocked");
        levelButtonStyles.get("unlocked").font = fontDescriptors.get("24").getFont();
    }

    public void createAssets(){

        camera = new Camera();
        // getSettings is called twice; with BoardLayout defaults the viewport is 768 by 0 unless
        // screenHeight is set first.
        viewport = new FixedViewport(callbacks.getSettings().screenWidth, callbacks.getSettings().screenHeight, camera);

        viewport.apply();

        renderer = new Stage(viewport);
        Services.device.setInputProcessor(renderer);
    }

    public void createWorld() {
        // Gravity is (0, 0). levelPage must already be assigned, as startLevel does just before
        // calling this.
        physicsWorld = new World(new Vector2(0, 0), true);

        if(debugEnabled.equals(true)){
            System.out.println("init world 123");
            debugRenderer = new com.badlogic.gdx.physics.box2d.b_2(true, false, false, false, false, false);
        }

        levelPage.addToWorld(physicsWorld);
    }

    public void checkAtlasesLoaded() {
        Boolean hasFinished = true;
        // Every holder is updated on each call, with no stop at the first unfinished one; an empty
        // map would count as finished.
        for(AssetHolder holder : atlasDescriptors.values()) {
            holder.update(loader);
            if(holder.loaded.equals(false)) {
                hasFinished = false;
            }
        }

        atlasesLoaded = hasFinished;
    }

    public void checkFontsLoaded() {
        Boolean hasFinished = true;
        for(FontDescriptor descriptor : fontDescriptors.values()) {
            descriptor.update(loader);
            if(descriptor.loaded.equals(false)) {
                hasFinished = false;
            }
        }

        fontsLoaded = hasFinished;
    }

    public void showIntro(){
        // Boolean.TRUE.equals treats a null from isSoundOn as off. With sound on, onGameOver fires
        // after 2 seconds and showResult 2 seconds later, 4 seconds in total; otherwise showResult
        // fires after 2 seconds.
        if(Boolean.TRUE.equals(callbacks.isSoundOn())) {
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    callbacks.onGameOver();
                    Timer.schedule(new Timer.Task() {
                        @Override
                        public void run() {
                            levelPage.showResult();
                        }
                    }, 2F);
                }
            }, 2F);
        } else {
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    levelPage.showResult();
                }
            }, 2F);
        }
    }

    public void startLevel() {
        currentPage = "";
        // currentLevel counts from 1, so level 1 reads levelList.get(0). A value outside 1 to
        // levelCount throws IndexOutOfBoundsException.
        levelPage = new MazeScreen(this, levelList.get((currentLevel - 1)));
        createWorld();

        // Set last, so render updates levelPage only after its world has been built.
        levelReady = true;
    }

    public void showLevelChooser() {
        currentPage = "page_choosealevel";
        hideAllPages();

        chooseLevelPage.show();
    }

    public void showCredits() {
        currentPage = "page_credits";
        hideAllPages();

        creditsPage.show();
    }

    public void showInstructions() {
        currentPage = "page_instructions";
        hideAllPages();

        instructionsPage.show();
    }

    public void showMainMenu() {
        currentPage = "page_main";
        hideAllPages();

        mainPage.show();
    }

    public void quitLevel(){
        try {
            levelPage.dispose();
            // Nulling after dispose makes a later quit or restart land in the catch below instead
            // of disposing twice.
            levelPage = null;
        } catch(NullPointerException e) {
            // no level was running
        }

        showMainMenu();
    }

    public void restartLevel() {
        try {
            levelPage.dispose();
            levelPage = null;
        } catch(NullPointerException e) {
            // no level was running
        }

        // Builds a fresh MazeScreen and World for the same currentLevel.
        startLevel();
    }

}
