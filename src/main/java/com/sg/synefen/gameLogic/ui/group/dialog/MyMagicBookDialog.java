/*
 * Builds a slide-in dialog that shows every entry of MyMagic.magicData as a grid of framed icons
 * with level and owner badges, plus an owned/total counter and left/right page buttons. init
 * creates the root group and fills it through getGroup, which calls initMagic to lay the grid out
 * inside a clipped, draggable group named "magicGroup", then slides everything in from above. The
 * inner listener finds the touched actor by name on touch-up and pans "magicGroup" in 650-pixel
 * pages. Its page arithmetic repeats initMagic's, so the two must change together.
 */
package com.sg.synefen.gameLogic.ui.group.dialog;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.GClipGroup;
import com.sg.synefen.core.actor.GNumSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.tools.MyUItools;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyMagic;
import com.sg.synefen.gameLogic.ui.group.MyGroup;
import com.sg.synefen.gameLogic.ui.utils.MyDialog;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

public class MyMagicBookDialog extends MyGroup implements MyDialog{

	private Group group;
	/**
	 * Total number of magic entries, kept as a float; read by initMagic and by the right-button
	 * page check.
	 */
	private float num;
	@Override
	public void init() {
		group = new Group();
		num = MyMagic.magicData.size();
		this.addActor(getGroup());
		this.addListener(new MyInputListener());
		// The dialog starts 480 up and its content moves down 480 over 0.3 s, so it comes to rest
		// in view.
		this.setY(480);
		group.addAction(Actions.moveBy(0, -480, 0.3f,Interpolation.pow5Out));
	}

	@Override
	public void exit() {
		
	}
	
	@Override
	public Group getGroup() {
		MyImage image_background = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SHOP3),
				424,260,4);
		MyImage image_title = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FABAO12),424,75,4);
		MyImage image_frame = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FABAO14),760,310-190,4);
		// The counter text is the owned count, a slash, then the total.
		GNumSprite num_magic = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FABAO15),
				MyData.gameData.getMagicSize()+"/"+(int)num,"/",-4,4);
		num_magic.setPosition(image_frame.getX(), image_frame.getY()-2);
		
		MyImgButton button_left = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SHOP0),65,295,"left",4);
		MyImgButton button_right = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SHOP1),765,295,"right",4);
		
		group.addActor(image_background);
		// initMagic runs after the background is added and before the title, frame and buttons, so
		// the grid draws above the background and beneath the rest.
		initMagic();
		group.addActor(image_title);
		group.addActor(image_frame);
		group.addActor(num_magic);
		group.addActor(button_left);
		group.addActor(button_right);
		
		return group;
	}
	
	private void initMagic() {
		Group group_magic = new Group();
		group_magic.setName("magicGroup");
		GClipGroup clip_magic = new GClipGroup();
		clip_magic.setClip(100, 155-30, 958-328, 330);
		
		// rowCount+i becomes the column count: num/3 rounded down, plus one when num is not a
		// multiple of it. For example, num 10 gives 3, and 10%3=1, so there are 4 columns.
		int rowCount=(int) (num/3);
		int i;
		if(num%rowCount==0){
			i= 0;
		}else{
			i = 1;
		}
		int rowPage;
		int j;
		// Columns are paged five at a time: rowPage full pages plus j=1 for a partial one. For
		// example, 4 columns give 0+1 = 1 page, and 10 columns give 2+0 = 2 pages.
		if((rowCount+i)%5==0){
			j = 0;
		}else{
			j = 1;
		}
		rowPage = (rowCount+i)/5;
		
		// An invisible touchable actor spanning every 650-wide page gives the group a hit area
		// over the gaps between icons, so a drag can start anywhere.
		Actor actor = new Actor();
		actor.setBounds(100, 155-30, (rowPage+j)*650, 330);
		actor.setTouchable(Touchable.enabled);
		group_magic.addActor(actor);
		
		for (int n = 0; n < num; n++) {
			
			MyMagic magic = MyMagic.magicData.get(n);
			
			// Cells are 130 wide and 110 tall, at column n%cols and row n/cols. With 4 columns,
			// n=5 lands at column 1, row 1, which is (287, 290).
			MyImage image_frame = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FABAO13),100+57+(n%(rowCount+i))*130,
					155+25+(n/(rowCount+i))*110,4);
			image_frame.setName("magic"+magic.getId());
			image_frame.setTouchable(Touchable.enabled);
			
			MyImage image_magic = new MyImage(
					MyAssetsTools.getRegion(magic.getImgName()+".png"),
					image_frame.getX(),
					image_frame.getY(),4);
			
			MyImage image_magicLev = new MyImage(MyUITools.magicLev[magic.getLevel()],
					image_frame.getX(),image_frame.getY()+22,0);
			image_magicLev.setOrigin(image_magicLev.getWidth()/2, image_magicLev.getHeight()/2);
			image_magicLev.setScale(0.7f);
			image_magicLev.setCanDrawOutside(true);
			// Shifts the scaled level badge left by its own width minus half the frame width,
			// relative to the frame.
			image_magicLev.setX(image_magicLev.getX()-(image_magicLev.getWidth()-image_frame.getWidth()/2));
			
			group_magic.addActor(image_frame);
			group_magic.addActor(image_magic);
			group_magic.addActor(image_magicLev);
			
			// A value of -1 means no owning role; any other id indexes MyUITools.roleBelong.
			if(magic.getBelongRoleID()!=-1){
				MyImage image_belongRole = new MyImage(MyUITools.roleBelong[magic.getBelongRoleID()],
						image_frame.getX()+30,image_frame.getY()-30,4);
				group_magic.addActor(image_belongRole);
			}
		}
	
		// The drag range counts only whole pages, with (cols)/5 integer-divided and then times
		// 490. For example, 10 columns give 980.
		group_magic.addListener(MyUItools.getMoveListener(group_magic, ((rowCount+i))/5*490, 330, 5, true));
		clip_magic.addActor(group_magic);
		group.addActor(clip_magic);
	}

	/**
	 * Attached to the whole dialog, so touches on any child arrive here with that child as the
	 * event target.
	 */
	class MyInputListener extends InputListener{

		boolean isDragged;
		float downX;
		float downY;
		float dragX;
		float dragY;
		/**
		 * Blocks further page moves until the trailing action of the running 1-second move sets it
		 * back.
		 */
		boolean isCanMove=true;
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer,
				int button) {
			//按下时存储坐标
			downX=x;
			downY=y;
			isDragged = false;
			// Returning true is what makes scene2d deliver touchDragged and touchUp for this
			// press.
			return true;
		}
		
		@Override
		public void touchDragged(InputEvent event, float x, float y, int pointer) {
			super.touchDragged(event, x, y, pointer);
			//移动时，检测偏移量。偏移量足够就判定为拖动不是点击
			dragX=x;
			dragY=y;
			if(Math.abs(dragX-downX)>MyUITools.dragFlag || Math.abs(dragY-downY)>MyUITools.dragFlag)
				isDragged = true;
		}
		
		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			Actor tempActor = event.getTarget();
			String name = tempActor.getName();
			// Touches on unnamed actors, or from pointers above 1, do nothing.
			if(name==null){
				
			}else if(pointer>1){
				
			}else{
				System.out.println(name);
				if(name.equals("right")){
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					int rowCount=(int) (num/3);
					int i;
					if(num%rowCount==0){
						i= 0;
					}else{
						i = 1;
					}
					int rowPage;
					int j;
					if((rowCount+i)%5==0){
						j = 0;
					}else{
						j = 1;
					}
					rowPage = (rowCount+i)/5;
					// Ignored on the last page. With 2 pages the limit is -649, so one press moves
					// the grid from 0 to -650 and later presses stop. The +1 tolerates small float
					// error in the final X.
					if(group.findActor("magicGroup").getX()<=-(rowPage+j-1)*650+1){
						
					}else{
						if(isCanMove){
							isCanMove = false;
							// Right moves one 650-wide page on.
							group.findActor("magicGroup").addAction(
									Actions.sequence(
											Actions.moveBy(-650,0, 1),
											new GSimpleAction(){
												@Override
												public boolean act(float delta) {
													
													// Runs once the move ends, re-enabling page buttons;
													// returning true finishes the action.
													isCanMove = true;
													return true;
												}
												
											}));
						}
					}
				}else if(name.equals("left")){
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					// Acts only when scrolled past -1, and returns straight to the first page with
					// moveTo rather than stepping back one page.
					if(group.findActor("magicGroup").getX()>=-1){
						
					}else{
						if(isCanMove){
							isCanMove = false;
							group.findActor("magicGroup").addAction(
									Actions.sequence(
											Actions.moveTo(0,0, 1),
											new GSimpleAction(){
												@Override
												public boolean act(float delta) {
													
													isCanMove = true;
													return true;
												}
												
											}));
						}
					}
				}
			}
		}
	}
}
