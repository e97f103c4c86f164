/*
 * Builds the level-select map screen: a horizontally scrolling map of four pages, with level
 * buttons placed from a JSON file, a fixed top bar showing the total star count, and treasure and
 * shop buttons. init builds the map, buttons, menu and gift buttons in that order, because each
 * later step adds actors to groups that an earlier step created. It then scrolls to the page
 * holding the furthest open level and starts a tutorial or daily sign-in depending on progress.
 * One listener on the root group does two jobs on touch up: it snaps the map to a neighbouring
 * page on a swipe, and it routes taps by actor name to other screens. It also runs an unlock panel
 * for the big levels 10 and 20, which costs 5 diamonds for each missing star.
 */
package com.sg.synefen.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.GEffectGroup;
import com.sg.synefen.core.actor.GNumSprite;
import com.sg.synefen.core.actor.GShapeSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.GAssetsManager;
import com.sg.synefen.core.assets.GRes;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.spine.SpineActor;
import com.sg.synefen.core.tools.MyUItools;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.message.GameSpecial;
import com.sg.synefen.gameLogic.ui.group.MyGift;
import com.sg.synefen.gameLogic.ui.group.MyHit;
import com.sg.synefen.gameLogic.ui.group.MyInfernoPlot;
import com.sg.synefen.gameLogic.ui.group.MyMenuBar;
import com.sg.synefen.gameLogic.ui.group.dialog.MyShopDialog;
import com.sg.synefen.gameLogic.ui.group.dialog.MySignInDialog;
import com.sg.synefen.gameLogic.ui.utils.MyDialogFactory;
import com.sg.synefen.gameLogic.ui.utils.MyPosition;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MyNormalMapScreen extends GScreen
{
	/**
	 * The four Spine map parts, in page order, so index flag-1 is the part for page flag.
	 */
	private List<SpineActor> list_map;
	private MyImage image_map,image_map0;
	private Group group;
	private Group group_map;
	private Group group_static;
	private GEffectGroup effect;
	private List<MyPosition> list_position;

	private int starNum;
	/**
	 * X of the last open level in list_position order; init uses it to pick the starting page.
	 */
	private float newRankPosition;

	/**
	 * True while the unlock panel is open; while it is set, touchUp neither scrolls the map nor
	 * switches part animations.
	 */
	private boolean isShowDialog;
	/**
	 * Stars still missing for the big level whose panel is open; promptyes charges five times this
	 * many diamonds.
	 */
	private int openStarNum;
	private MySignInDialog signInDialog;

	/**
	 * The big level (10 or 20) whose unlock panel is open; openRankID/10 indexes getBigRankOpen.
	 */
	private int openRankID;
	/**
	 * Page (1 to 4) recorded on touch down; nextScreenFlag is the page chosen on touch up.
	 */
	private int screenFlag=-1;
	private int nextScreenFlag=-1;
	
	/**
	 * Static and public, so any code sees it; set during a drag that pushes past the first or last
	 * page, and it makes touchUp ignore that gesture entirely.
	 */
	public static boolean isMove  = false;
	public static boolean moveFlag;

	@Override
	public void init() {
		backNum=0;
		group = new Group();
		effect=new GEffectGroup();
		initMap();
		initButton();
		initMenu();
		initLibao();
		// The drag listener needs image_map's width, so initMap must already have run.
		group_map.addListener(MyUItools.getMoveListener(group_map, image_map.getWidth()*2-768+400,480, 0, true));
		System.out.println(newRankPosition+"==");
		group.addListener(new MyInputListener());
		group.addActor(group_map);
		// Scene2d addActor takes an actor out of its old parent, so group_static, which initLibao
		// put inside group_map, ends up a direct child of group and does not scroll with the map.
		group.addActor(group_static);
		group_map.addActor(effect);
		
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_MAP_EFFECT).create(0, 480, effect);
		GStage.addToLayer(GLayer.map, group );//将装载了地图和按钮的组，加入Stage 
		// Example: newRankPosition 1000 gives page 2, so the map jumps at once to x -966. A value
		// in a gap between pages, such as 900, gives -1, and getMapPosition falls back to 0.
		group_map.addAction(Actions.moveTo(getMapPosition(getScreenFlagShowing(newRankPosition)), 0, 0));//地图组的移动
		//添加屏幕ID
		MyUITools.screenCurrentID=MyUITools.ScreenID.MyNoramlMap;
		// Pushes this screen's id only when it is not already on top, so coming back here adds no
		// duplicate; get(size-1) needs the list to hold at least one entry.
		if( MyUITools.list_screen.get(MyUITools.list_screen.size()-1)!=MyUITools.screenCurrentID )
		{
			MyUITools.list_screen.add(MyUITools.screenCurrentID);
		}
		// Tutorial order: before the first game an intro plot plays and then points at a spot on
		// the map. Later a tutorial step runs until isXslb is set. After that, the daily sign-in
		// shows once the first level has been played and daily has not been shown; otherwise the
		// step repeats until the first level is played.
		if( !MyData.teach.isPlayGame() )
		{
			MyInfernoPlot plot=new MyInfernoPlot( MyData.plotData.get(-1) ){
				@Override
				public void change() {
					GSound.playSound(PAK_ASSETS.SOUND_HONG_TEACH_1);
					MyData.teach.teach(60,362);
				}
			};
			GStage.addToLayer(GLayer.top, plot);
		}
		else
		{
			if( !MyData.teach.isXslb() )
			{
				MyData.teach.teach(165,350);
			}
			else
			{
				if(  !MyData.teach.isShowDaliy()  && MyData.teach.isPlayFisrtRank() )
				{
					MyData.gameData.setFirstlandingDay(Calendar.getInstance().get(Calendar.DATE));
					// Calendar.MONTH counts from 0, hence the +1.
					MyData.gameData.setFirstlandingMounth(Calendar.getInstance().get(Calendar.MONTH)+1);
					MyData.gameData.setFirstlandingYear(Calendar.getInstance().get(Calendar.YEAR));
					MySignInDialog.day=MyData.gameData.getLandingDays();
					signInDialog=(MySignInDialog) MyDialogFactory.getInstance().getDialog(10);//每日签到
					group.addActor(signInDialog);
				}
				else
				{
					if( !MyData.teach.isPlayFisrtRank() )
					{
						MyData.teach.teach(165,350);
					}
				}
				
			}
		}
	}
	
	public void run() {
	}

	/** 播放地图分区动画 */
	private void changeMapState(SpineActor spine_map,String animationName,boolean isLoop)
	{
		// The parts are named part1..part4, so an animation name becomes for example
		// "part2_close".
		spine_map.setAnimation(0,spine_map.getName()+"_"+animationName,isLoop);
	}
	
	/**加载按钮的摆放位置*/
	private void loadPosition(String fileName)
	{
		// Every entry's index in this list becomes a level index in initButton. If the file cannot
		// be read, the list stays empty and no level buttons are built.
		list_position=new ArrayList<MyPosition>();
		String fullName=GRes.getDataPath(fileName+".json");//json文件的完整路径
		JsonReader reader=new JsonReader();
		String fileString=GRes.readTextFile(fullName);//转化为字符串
		if(fileString!=null)
		{
			JsonValue rootId=reader.parse(fileString);
			int x=0,y=0,id=0;
			// The JSON is an array of arrays of {id, x, y} objects, flattened here in file order.
			for(int listIndex=0;listIndex<rootId.size;listIndex++)
			{
				JsonValue root=rootId.get(listIndex);
				for(int i=0;i<root.size;i++)
				{
					JsonValue position=root.get(i);
					for(int j=0;j<position.size;j++)
					{
						id=position.getInt("id");
						x=position.getInt("x");
						y=position.getInt("y");
					}
					list_position.add(new MyPosition(x, y, id));//把实例化的MyPosition类加入list_position中
				}
			}
		}
	}
	
	private void initMenu() 
	{
		group_static=new Group();
		//menuBar 顶栏
		MyMenuBar menuBar = new MyMenuBar() {};
		menuBar.setName("menuBar");
		group_static.addActor(menuBar);
		//添加顶栏星星
		MyImage image_starFrame=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NORMAL02), 775, -30, 4);
		image_starFrame.setName("starFrame");
		image_starFrame.addAction(Actions.moveBy(0, 480, 0.3f ,Interpolation.bounceOut));
		// starNum is never reset here; it accumulates the stars of every level across all entries
		// of getRankStar.
		for(int i=0;i<MyData.gameData.getRankStar().length;i++)
		{
			starNum+=MyData.gameData.getRankStar()[i];
		}
		GNumSprite num_star=new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NORMAL03), starNum,"", -3, 4);
		num_star.setName("starNum");
		num_star.setPosition(780, -32);
		num_star.addAction(Actions.moveBy(0, 480, 0.3f ,Interpolation.bounceOut));
		
		group_static.addActor(image_starFrame);
		group_static.addActor(num_star);

	}
	
	/**地图背景与分区动画*/
	private void initMap()
	{
		group_map=new Group();
		list_map=new ArrayList<SpineActor>();
		//背景
		image_map= new MyImage("normal07.jpg",0,0,0,Touchable.enabled);
		// The two backgrounds sit side by side, the second at x 1874, and form the scrolling
		// width.
		image_map0=new MyImage("normal08.jpg",1874,0,0,Touchable.enabled);
		//地面
		MyImage image_map1=new MyImage("normal13.png",0,322,0,Touchable.enabled);
		MyImage image_map2=new MyImage("normal14.png",1874,322,0,Touchable.enabled);
		
		group_map.addActor(image_map);
		group_map.addActor(image_map0);

		//地图(从1~4)
		for(int i=1;i<5;i++)
		{
			// Each part loads its Spine asset by name; dispose unloads the same four names.
			SpineActor spine_map=new SpineActor("mapPART"+i);
			spine_map.setName("part"+i);
			spine_map.setPosition(0, 500);
			// Every part starts with its non-looping "open" animation; touchUp then opens the
			// entered page's part and closes the one being left.
			changeMapState(spine_map,"open",false);
			list_map.add(spine_map);
			group_map.addActor(spine_map);
		}
		//地上
		group_map.addActor(image_map1);
		group_map.addActor(image_map2);
	}
	
	/**主体是地图,界面实体需要放置在地图上*/
	private void initButton()
	{
		int[] stars={576,577,578};
		Group group_button=new Group();
		//装载按钮的摆放位置数据
		loadPosition("buttonPosition");
		for(int i=0;i<list_position.size();i++)
		{
			if(i==0)
			{
				// The first level is forced open on every build, and this writes into the shared
				// game data.
				MyData.gameData.getRankOpen()[i]=1;
			}
			MyPosition position=this.list_position.get(i);//读取第i个关卡的数据
			if(MyData.gameData.getRankOpen()[i]==1)
			{
				newRankPosition=position.getX();
			}
			// Region 456 is for id 0 levels, 451 for open id 1 levels, and 457 for locked id 1
			// levels.
			TextureRegion region=MyAssetsTools.getRegion(position.getId()==0?456:MyData.gameData.getRankOpen()[i]==1?451:457);//按类型和开启状态选择关卡背景
			float buttonX=position.getX();
			float buttonY=position.getY();
			MyImage button=new MyImage(region,buttonX, buttonY,0);
			//判定星星
			if(MyData.gameData.getRankOpen()[i]==1)
			{
				// The stars array holds three regions, so this loop expects at most three stars
				// per level.
				for(int j=0;j<MyData.gameData.getRankStar()[i];j++)
				{
					TextureRegion region1=MyAssetsTools.getRegion(stars[j]);
					// Stars sit 26 px apart around the button centre: j=0 at centre-26, j=1 at
					// centre, j=2 at centre+26. The middle one is raised 5 px more (85 against 80
					// for id 0 levels).
					float starX=button.getX()+button.getWidth()/2+(j-1)*26;
					float y=button.getY();
					int starOffsetY=j==1?(position.getId()==0?85:95):(position.getId()==0?80:90);
					MyImage image_star=new MyImage(region1, starX,y+starOffsetY, 4 , true);
					image_star.setOrigin(image_star.getWidth()/2, image_star.getHeight()/2);
					image_star.setScale(0.3f);
					group_button.addActor(image_star);
				}
			}
			//ID为1的关卡按钮，开启后可点击
			if(position.getId()==1)
			{
				// The "rank"+i name is what touchUp parses to start level i+1, but only buttons
				// made touchable receive the tap.
				button.setName("rank"+i);
				if( MyData.gameData.getRankOpen()[i]==1 )
				{
					button.setTouchable(Touchable.enabled);
				}
			}
			button.setCanDrawOutside(true);
			group_button.addActor(button);
			//ID为0的已开启关卡显示关卡按钮
			if(position.getId()==0 && MyData.gameData.getRankOpen()[i]==1)
			{
				TextureRegion region1=MyAssetsTools.getRegion(PAK_ASSETS.IMG_NORMAL05);
				float buttonOneX=position.getX();
				float buttonOneY=position.getY();
				MyImage button1=new MyImage(region1,buttonOneX, buttonOneY,0);
				button1.setName("rank"+i);
				button1.setCanDrawOutside(true);
				button1.setTouchable(Touchable.enabled);
				group_button.addActor(button1);
				//第10、20关的大关卡未解锁时，加上解锁触发区
				if( i==10 || i==20 )
				{
					if( MyData.gameData.getBigRankOpen()[i/10]==0 )
					{
						MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_MAP_PAO).create(button.getX()+37, button.getY()+37, group_button).setName("particle"+i);
						Actor actor=new Actor();
						actor.setBounds(button.getX() , button.getY() , 80, 80);
						actor.setTouchable(Touchable.enabled);
						actor.setName("actor"+i);
						group_button.addActor(actor);
					}
				}
			}
			if(position.getId()==0)
			{
				TextureRegion region1=MyAssetsTools.getRegion(PAK_ASSETS.IMG_NORMAL04);
				// Id 0 levels show their number, i+1, over the button.
				GNumSprite num_rank=new GNumSprite(region1, i+1,"", 0,4);
				num_rank.setPosition(button.getX()+37,button.getY()+36);
				group_button.addActor(num_rank);
			}
		}
		group_map.addActor(group_button);
	}
	
	/**地图顶部状态栏的礼包*/
	private void initLibao()
	{
		Group group_button=new Group();
		group_button.setName("groupButton");
		MyImgButton button_treasure = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT11), 60, 115, "treasure",4);
		MyImgButton button_shop = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT12), 60, 200, "shop",4);
		// The group starts fully transparent and fades in over 0.3 s. groupButton is also the
		// actor whose fade-out exitAction chains the screen change to.
		Action scaleAction=Actions.scaleTo(1.0f, 1.0f, 0.3f, Interpolation.swingIn);
		Action alphaAction=Actions.alpha(1.0f, 0.3f, Interpolation.pow5In);
		Action parallelAction=Actions.parallel(scaleAction, alphaAction);
		group_button.addActor(button_treasure);
		group_button.addActor(button_shop);
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUTTON_XUNBAO).create(button_treasure.getX(),button_treasure.getY(), group_button);
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUTTON_SHANGDIAN).create(button_shop.getX(),button_shop.getY(), group_button);
		group_button.setColor(1,1,1,0);
		group_button.addAction(parallelAction);
		group_static.addActor(group_button);
		// group_static is moved out of group_map again when init adds it to group.
		group_map.addActor(group_static);//把状态栏整体添加到背景上，像树立了一个牌子
	}
	
		@Override
		public void exitAction(boolean isBack)
		{
			// Back, by the key or the button, works only once per visit, and never while the
			// sign-in dialog is active. It pops this screen's id and then goes back to the new top
			// entry.
			if(  !(backNum>=1 ) && !MySignInDialog.isSignin)
			{
				MyUITools.list_screen.remove(MyUITools.list_screen.size()-1);
				// goBack runs only after the groupButton fade-out ends, since it is the second
				// step of that sequence, and it targets the entry that is on top once this
				// screen's id has been popped.
				GSimpleAction action=new GSimpleAction(){
					@Override
					public boolean act(float delta) 
					{
						MyUITools.goBack(MyNormalMapScreen.this,MyUITools.list_screen.get(MyUITools.list_screen.size()-1));
						return true;
					}
				};
				exitAction(null, action);
				backNum++;
			}
			
		}
	
	/**
	 * Leaves the screen with animation: the gift buttons fade out over 0.3 s, then turnAction
	 * runs, or, when it is null, a switch to nextScreen. The star counter and frame rise off
	 * screen at the same time, and the menu bar plays its own exit.
	 */
	public void exitAction(final GScreen nextScreen,GSimpleAction turnAction)
	{
		Action action=Actions.alpha(0, 0.3f, Interpolation.pow5Out);
		GSimpleAction action_turn;
		if(turnAction==null)
		{
			action_turn=new GSimpleAction()
			{
				@Override
				public boolean act(float delta) 
				{
					setScreen(nextScreen);
					
					return true;
				}
			};
		}
		else 
		{
			action_turn=turnAction;
		}
		group.findActor("groupButton").addAction(Actions.sequence(action,action_turn));
		group.findActor("starNum").addAction(Actions.moveTo(780, -480, 0.3f ,Interpolation.bounceOut));
		group.findActor("starFrame").addAction(Actions.moveTo(775, -480, 0.3f ,Interpolation.bounceOut));
		MyMenuBar menuBar=(MyMenuBar) group.findActor("menuBar");
		menuBar.exitAction();
	}
	
	@Override
	public void dispose() 
	{
		// Detaches and empties the root group and clears every stage layer, then unloads the four
		// map Spine assets that initMap loaded.
		group.remove();
		group.clear();
		GStage.clearAllLayers();
		for( int i=1;i<5;i++ )
		{
			GAssetsManager.unloadSpine("mapPART"+i);
		}
	}

	/**
	 * Maps the map group's X to a page: x>=0 gives 1, [-966,0) gives 2, [-1932,-966) gives 3,
	 * [-2900,-1932) gives 4, and anything lower gives -1. Example: -1000 gives 3.
	 */
	private int getScreenFlag(float screenX)
	{
		return screenX>=0?1:screenX>=-966?2:screenX>=-1932?3:screenX>=-2900?4:-1;
	}
	
	/**
	 * Maps a content X to the page showing it, using 848-wide windows starting at 0, 966, 1932 and
	 * 2900; X in a gap between windows gives -1.
	 */
	private int getScreenFlagShowing(float screenX)
	{
		return screenX>=0&&screenX<848?1:screenX>=966&&screenX<1814?2:screenX>=1932&&screenX<2780?3:screenX>=2900&&screenX<3748?4:-1;
	}
	
	/**
	 * Resting X of the map group for each page; any other flag, including -1, leaves it at 0.
	 */
	private float getMapPosition(int screenFlag)
	{
		float position=0;
		switch (screenFlag) 
		{
			case 1:
				position=0;
				break;
			case 2:
				position=-966;
				break;
			case 3:
				position=-1932;
				break;
			case 4:
				position=-2900;
				break;
		}
		return position;
	}
	/* 监听器*/
	class MyInputListener extends InputListener
	{
		private float startX,currentX;
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) 
		{
			startX=x;
			isMove=false;
			screenFlag=getScreenFlag(group_map.getX());//判断此时的屏幕位置
			// A -1 from getScreenFlag, when the map lies below -2900, is clamped to 1 here.
			if(screenFlag<1)screenFlag=1;
			if(screenFlag>4)screenFlag=4;
			
			return true;
		}
		
		@Override
		public void touchDragged(InputEvent event, float x, float y, int pointer) 
		{
			super.touchDragged(event, x, y, pointer);
			currentX=x;
			// Dragging right on page 1 or left on page 4 has no page to go to; isMove then cancels
			// the whole gesture in touchUp, taps included.
			if(currentX-startX>0)
			{
				if(screenFlag==1)
				{
					isMove=true;
				}
			}
			else if(currentX-startX<0)
			{
				if(screenFlag==4)
				{
					isMove=true;
				}
			}
			
		}
		
		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) 
		{
			Actor tempActor=event.getTarget();//从触发事件获得当前舞台的一个Actor
			String name=tempActor.getName();
			if( !isMove)
			{
				currentX=x;
				if(currentX-startX>0)
				{
					// A rightward swipe goes back a page and a leftward one goes forward, both
					// clamped to 1..4. Example: page 4 swiped left stays 4, and no animation
					// changes because the page is the same.
					nextScreenFlag=screenFlag-1;
					if(nextScreenFlag<1)nextScreenFlag=1;
				}
				else if(currentX-startX<0)
				{
					nextScreenFlag=screenFlag+1;
					if(nextScreenFlag>4)nextScreenFlag=4;
				}
				else
				{
					nextScreenFlag=screenFlag;
				}
				//如果上一个屏幕的坐标与目前的不同，相互转换
				if(nextScreenFlag!=screenFlag && !isShowDialog )
				{
					changeMapState(list_map.get(nextScreenFlag-1),"open",false);
					changeMapState(list_map.get(screenFlag-1),"close",false);
				}
				if( !isShowDialog )
				{//运动地图
						// Runs on every gesture that is not cancelled, including a plain tap, so
						// the map also settles back to the exact resting X of the chosen page over
						// 0.5 s.
						group_map.addAction(Actions.moveTo(getMapPosition(nextScreenFlag),0,0.5f));
				}
				
				if( name !=null && pointer<=1 )
				{
					System.out.println(name);
					if( name.substring(0, 4).equals("rank") )
					{
						GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
						// "rank7" gives generalModeRankID 8, as buttons are named by zero-based
						// index.
						MyGamePlayData.generalModeRankID=Integer.parseInt(name.substring(4, name.length()))+1;//关卡序号
						setScreen(new MyGamePrepareScreen());//根据关卡序号跳转到游戏准备界面
					}
					if(name.equals("back"))
					{
						exitAction(false);
					}
					else if(name.equals("power"))
					{
						MyShopDialog.positionID=3;
						setScreen(new MyShopScreen());
					}
					else if(name.equals("gold"))
					{
						MyShopDialog.positionID=1;
						setScreen(new MyShopScreen());
					}
					else if(name.equals("diamond"))
					{
						MyShopDialog.positionID=2;
						setScreen(new MyShopScreen());
					}
					else if(name.equals("mission"))
					{
						setScreen(new MyTaskScreen());
					}
					else if(name.equals("shop"))
					{
						GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
						MyShopDialog.positionID=0;
						setScreen(new MyShopScreen());
					}
					else if(name.equals("treasure"))
					{
						GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
						setScreen(new MyTreasureScreen());
					}
					else if(name.equals("actor10"))
					{
						GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
						// Big level 10 needs 28 stars in total. Example: with 20 stars, 8 are
						// missing and the panel asks 40 diamonds.
						openStarNum=Math.max(0, 28-starNum);
						initUnlockPanel(openStarNum);
						isShowDialog=true;
						openRankID=10;
					}
					else if(name.equals("actor20"))
					{
						GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
						// Big level 20 needs 58 stars in total.
						openStarNum=Math.max(0, 58-starNum);
						initUnlockPanel(openStarNum);
						isShowDialog=true;
						openRankID=20;
					}
					else if(name.equals("promptno") || name.equals("promptcancel"))
					{
						GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
						Action scaleOutAction=Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn );
						GSimpleAction closeAction=new GSimpleAction()
						{
							@Override
							public boolean act(float delta) 
							{
								group.findActor("groupUnlockAll").remove();
								isShowDialog=false;
								return true;
							}
						};
						// No second tap reaches the panel's buttons while it scales out.
						group.findActor("groupUnlock").setTouchable(Touchable.disabled);
						group.findActor("groupUnlock").addAction(Actions.sequence(scaleOutAction,closeAction));
					}
					else if(name.equals("promptyes"))
					{
						// With openStarNum 0 the cost is 0, so the unlock always succeeds.
						if( MyData.gameData.getDiamond()>=openStarNum*5 )
						{
							MyData.gameData.addDiamonds(-openStarNum*5);
							GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
							MyHit.hint("恭喜你解锁关卡", Color.WHITE, 75);
							//解锁
							MyData.gameData.getBigRankOpen()[openRankID/10]=1;
							GRecord.writeRecord(0, MyData.gameData);
							group.findActor("actor"+openRankID).remove();
							float particleX=openRankID==10?382:663;
							float particleY=openRankID==10?341:340;
							// The burst goes into effect, which lives in group_map, so it scrolls
							// with the map.
							MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_MAP_PAO1).create(particleX, particleY, effect);
							group.findActor("particle"+openRankID).remove();
							GSound.playSound(PAK_ASSETS.SOUND_OPENSYSTEM);
						}
						else
						{
							GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
							MyHit.hint("钻石不足", Color.WHITE, 75);
							if( GameSpecial.autoPop)
							group.addActor(MyGift.getInstance().getGift(MyGift.gift.hhlb));
						}
						// The panel closes whether or not the unlock was paid for.
						Action scaleOutAction=Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn );
						GSimpleAction closeAction=new GSimpleAction()
						{
							@Override
							public boolean act(float delta) 
							{
							    group.findActor("groupUnlockAll").remove();
								isShowDialog=false;
								return true;
							}
						};
						// No second tap reaches the panel's buttons while it scales out.
						group.findActor("groupUnlock").setTouchable(Touchable.disabled);
						group.findActor("groupUnlock").addAction(Actions.sequence(scaleOutAction,closeAction));
						
					}
						
				}
			}
		}
	}
	/**解锁面板：starNum为缺少的星星数，每颗星花费5钻石*/
	private void initUnlockPanel(int starNum)
	{
		if(starNum<0)starNum=0;
		Group group=new Group();//外层组
		group.setName("groupUnlockAll");
		Group group_unlock=new Group();//解锁面板
		// The origin at the screen centre (424,240) makes the scale-out in touchUp shrink the
		// panel toward the centre.
		group_unlock.setOrigin(424,240);
		group_unlock.setName("groupUnlock");
		// A full-screen tinted rectangle in the outer group sits under the panel and takes touches
		// meant for the map behind it.
		GShapeSprite mengban=new GShapeSprite();
		mengban.createRectangle(true, 0, 0, GStage.WIDTH, GStage.HEIGHT);
		mengban.setColor(MyGamePlayData.mengBanColor);
		MyImage image_background=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001), 424, 210,4);
		MyImage image_title=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC0), 424, 95, 4);
		MyImage image_text=new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NORMAL10), 424, 214, 4);
		// Shows the missing star count and, below it, the cost at five diamonds per star.
		GNumSprite num_rank=new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NORMAL11), starNum, "", -4,4);
		num_rank.setPosition(370, 168);
		GNumSprite num_cost=new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NORMAL11), starNum*5,"", -4, 4);
		num_cost.setPosition(385, 197);
		// "promptno", "promptyes" and "promptcancel" are the names touchUp compares against.
		MyImgButton button_no=new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON35), 325, 330, "promptno",4);
		MyImgButton button_yes=new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON34), 540, 330, "promptyes",4);
		MyImgButton button_cancel=new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON10), 645, 110, "promptcancel",4);
		button_cancel.setPosition(645, 110);
		group.addActor(mengban);
		group_unlock.addActor(image_background);
		group_unlock.addActor(image_title);
		group_unlock.addActor(image_text);
		group_unlock.addActor(num_rank);
		group_unlock.addActor(num_cost);
		group_unlock.addActor(button_cancel);
		group_unlock.addActor(button_no);
		group_unlock.addActor(button_yes);
		group.addActor(group_unlock);
		// Added to the root group and not to group_map, so the panel stays fixed while the map
		// scrolls; "groupUnlockAll" is removed whole once the panel closes.
		this.group.addActor(group);
	}
	
}
