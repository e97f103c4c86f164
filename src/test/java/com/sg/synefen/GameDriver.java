package com.sg.synefen;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

import org.junit.After;
import org.junit.Before;
import org.mockito.Mockito;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.charging.GMessage;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.desktop.DesktopPay;
import com.sg.synefen.gameLogic.data.game.DataTestSupport;
import com.sg.synefen.gameLogic.data.game.GameData;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.message.GameSpecial;
import com.sg.synefen.gameLogic.message.MySwitch;
import com.sg.synefen.gameLogic.ui.screen.MyCoverScreen;
import com.sg.synefen.gameLogic.ui.screen.MyZhongGaoScreen;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

/**
 * Plays GMain as a player would, a new game on the headless backend: an 848x480 window at 60 frames a second,
 * postRunnable work run at the start of the next frame (as on the render thread), taps and the BACK key through
 * GMain's input processor, purchases through the desktop billing stand-in (unpaid unless paid is set), recorded in pay.
 */
public abstract class GameDriver {
	private static Application app;
	private static Graphics graphics;
	private static Input input;
	private final List<Runnable> posted = new ArrayList<Runnable>();
	/** billing calls: "send i", "call number", "exit" */
	protected final List<String> pay = new ArrayList<String>();
	protected boolean paid;
	/** what the player types when asked for text (null: nothing) */
	protected String code;
	protected GMain main;
	private InputProcessor processor;

	@Before
	public void drive() throws Exception {
		DataTestSupport.newGame();
		if (app == null) {
			app = Gdx.app;
			graphics = Gdx.graphics;
			input = Gdx.input;
		}
		// the window's end (Gdx.app.exit) is the host's part: not done here
		Gdx.app = wrap(Application.class, app, (m, a) -> m.equals("postRunnable") ? (Object) posted.add((Runnable) a[0]) : m.equals("exit") ? m : null);
		Gdx.graphics = wrap(Graphics.class, graphics, (m, a) -> m.equals("getDeltaTime") ? (Object) (1 / 60f)
				: m.endsWith("Width") ? (Object) GStage.WIDTH : m.endsWith("Height") ? (Object) GStage.HEIGHT : null);
		Gdx.input = wrap(Input.class, input, (m, a) -> {
			if (m.equals("setInputProcessor"))
				return processor = (InputProcessor) a[0];
			if (m.equals("getTextInput") && code != null)
				((Input.TextInputListener) a[0]).input(code);
			return m.equals("getTextInput") ? m : null;
		});
		GMain.payInter = new DesktopPay() {
			public void send(int i) {
				pay.add("send " + i);
				if (paid)
					Gdx.app.postRunnable(GMessage::sendSuccess);
				else
					super.send(i);
			}

			public void call(String n) {
				pay.add("call " + n);
			}

			public void exit() {
				pay.add("exit");
			}
		};
	}

	@After
	public void undrive() {
		Gdx.app = app;
		Gdx.graphics = graphics;
		Gdx.input = input;
		System.clearProperty("sg.case"); // the next test starts without the operator's switch
		MySwitch.isCaseA = 0;
		GameSpecial.initCaseA();
	}

	/** the real object, except where own answers (non-null) */
	@SuppressWarnings("unchecked")
	static <T> T wrap(Class<T> type, T real, BiFunction<String, Object[], Object> own) {
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (p, m, a) -> {
			Object r = own.apply(m.getName(), a);
			return r == null ? m.invoke(real, a) : m.getReturnType() == void.class ? null : r;
		});
	}

	/** GMain created, its first screen not yet shown */
	protected void create() {
		main = new GMain();
		main.create();
		main.resize(GStage.WIDTH, GStage.HEIGHT);
	}

	/** GMain as the phone starts it: the boot screen for at least 3 s, then the cover with its buttons in place */
	protected MyCoverScreen start() {
		create();
		frames(1);
		assertTrue(GScreen.getCurrent() instanceof MyZhongGaoScreen);
		int n = 1;
		for (; n < 2000 && !(GScreen.getCurrent() instanceof MyCoverScreen); n++)
			frames(1);
		assertTrue("boot screen stays 3 s", n > 180);
		assertSame(MyUITools.ScreenID.MyCover, MyUITools.screenCurrentID);
		frames(60);
		return (MyCoverScreen) GScreen.getCurrent();
	}

	protected void frames(int n) {
		for (int i = 0; i < n; i++) {
			List<Runnable> run = new ArrayList<Runnable>(posted);
			posted.clear();
			for (Runnable r : run)
				r.run();
			main.render();
		}
		Mockito.clearInvocations(Gdx.gl); // the mocked GL need not keep every call
	}

	/** frames until the screen of that type runs, then its entry animations */
	protected <T> T until(Class<T> type) {
		return until(type, 2000);
	}

	protected <T> T until(Class<T> type, int max) {
		for (int n = 0; n < max && !type.isInstance(GScreen.getCurrent()); n++)
			frames(1);
		assertTrue(type.getSimpleName() + " shows, not " + GScreen.getCurrent(), type.isInstance(GScreen.getCurrent()));
		frames(45);
		return type.cast(GScreen.getCurrent());
	}

	protected void back() {
		processor.keyDown(Input.Keys.BACK);
		frames(1);
	}

	/** a touch at a window point, then a frame */
	protected void tap(float x, float y) {
		touch(x, y);
		frames(1);
	}

	protected void touch(float x, float y) {
		assertTrue("on screen: " + x + "," + y, x >= 0 && x < GStage.WIDTH && y >= 0 && y < GStage.HEIGHT);
		processor.touchDown((int) x, (int) y, 0, 0);
		processor.touchUp((int) x, (int) y, 0, 0);
	}

	/** a tap at the middle of that actor, whatever the stage hits there */
	protected void tapOver(Actor a) {
		Vector2 s = GStage.getStage().stageToScreenCoordinates(a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() / 2)));
		tap(s.x, s.y);
	}

	protected void tap(String name) {
		tap(GStage.getStage().getRoot(), name);
	}

	protected void tap(Group g, String name) {
		touch(g, name);
		frames(1);
	}

	/** touches the first actor of that name inside g that a touch reaches (at its middle or its anchor) */
	protected void touch(Group g, String name) {
		List<Actor> all = named(g, name, new ArrayList<Actor>());
		Stage st = GStage.getStage();
		for (Actor a : all)
			for (Vector2 c : new Vector2[] { new Vector2(a.getWidth() / 2, a.getHeight() / 2), new Vector2() }) {
				Vector2 s = st.stageToScreenCoordinates(a.localToStageCoordinates(c));
				s.set((int) s.x, (int) s.y);
				Vector2 q = st.screenToStageCoordinates(s.cpy());
				Actor h = st.hit(q.x, q.y, true);
				if (h != null && (h == a || h.isDescendantOf(a))) {
					touch(s.x, s.y);
					return;
				}
			}
		fail(name + " can't be tapped (" + all.size() + " found)");
	}

	static List<Actor> named(Group g, String name, List<Actor> out) {
		for (Actor a : g.getChildren()) {
			if (name.equals(a.getName()))
				out.add(a);
			if (a instanceof Group)
				named((Group) a, name, out);
		}
		return out;
	}

	protected static <T> T find(Class<T> type) {
		return find(GStage.getStage().getRoot(), type);
	}

	@SuppressWarnings("unchecked")
	protected static <T> T find(Group g, Class<T> type) {
		for (Actor a : g.getChildren()) {
			T t = type.isInstance(a) ? (T) a : a instanceof Group ? find((Group) a, type) : null;
			if (t != null)
				return t;
		}
		return null;
	}

	protected static Label label(Group g, String text) {
		for (Actor a : g.getChildren()) {
			Label l = a instanceof Label && ((Label) a).getText().toString().equals(text) ? (Label) a
					: a instanceof Group ? label((Group) a, text) : null;
			if (l != null)
				return l;
		}
		return null;
	}

	/** the texts of the labels inside g */
	protected static List<String> texts(Group g) {
		return texts(g, new ArrayList<String>());
	}

	static List<String> texts(Group g, List<String> s) {
		for (Actor a : g.getChildren())
			if (a instanceof Label)
				s.add(((Label) a).getText().toString());
			else if (a instanceof Group)
				texts((Group) a, s);
		return s;
	}

	/** the hints shown (texts on the top layer) */
	protected static List<String> hints() {
		return texts(GStage.getLayer(GLayer.most));
	}

	/** the first hint shown, or null */
	public static String hint() {
		List<String> h = hints();
		return h.isEmpty() ? null : h.get(0);
	}

	/** taps the close X of the gift panel shown (it must be on screen to be tapped) and waits until it has gone */
	protected void closeGift() {
		frames(20);
		tap("giftX");
		frames(30);
		assertNull(GStage.getStage().getRoot().findActor("giftX"));
	}

	private static final List<Object> drawn = new ArrayList<Object>();
	private static SpriteBatch recorder;

	/** what an actor draws, as the stage would draw it: the image regions, and the names written on spine placeholders */
	protected static List<Object> drawn(Actor actor) {
		if (recorder == null)
			recorder = new SpriteBatch() {
				@Override
				public void draw(TextureRegion region, float x, float y, float originX, float originY, float width, float height,
						float scaleX, float scaleY, float rotation) {
					drawn.add(region);
				}
			};
		BitmapFont font = MyAssets.font;
		MyAssets.font = new BitmapFont(font.getData(), font.getRegions(), true) {
			@Override
			public GlyphLayout draw(Batch batch, CharSequence str, float x, float y, float targetWidth, int halign, boolean wrap) {
				drawn.add(str.toString());
				return super.draw(batch, str, x, y, targetWidth, halign, wrap);
			}
		};
		drawn.clear();
		recorder.begin();
		actor.draw(recorder, 1);
		recorder.end();
		MyAssets.font = font;
		return new ArrayList<Object>(drawn);
	}

	/** the actor draws that image (flipped or not) */
	protected static boolean shows(Actor actor, int imageId) {
		TextureRegion image = MyAssetsTools.getRegion(imageId);
		for (Object o : drawn(actor)) {
			TextureRegion r = o instanceof TextureRegion ? (TextureRegion) o : null;
			if (r != null && r.getTexture() == image.getTexture() && Math.min(r.getU(), r.getU2()) == Math.min(image.getU(), image.getU2())
					&& Math.min(r.getV(), r.getV2()) == Math.min(image.getV(), image.getV2()))
				return true;
		}
		return false;
	}

	protected static GameData saved() {
		return GRecord.readRecord(0, GameData.class);
	}
}
