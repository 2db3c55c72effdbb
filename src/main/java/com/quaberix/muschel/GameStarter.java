/*
 * A libGDX game that shows a flower splash image for a moment, then builds a scene2d stage with a
 * shell, a pull ring on a rope, a microphone indicator, answer labels and an error banner.
 * render() switches from splash to stage. While the screen is touched near the ring it drags the
 * ring and starts speech recognition once per pull. touchUp lets the ring snap back, and the
 * speech callbacks (setSpeachText, the three error methods, audioPegelChanged) update the labels
 * and indicators. The shared flags speechRecogStartet, errorOccured, ringIsPulled and
 * inputIsBlocked order these events: an error reported while the ring is still held is only shown
 * after touchUp.
 */
package com.quaberix.muschel;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.utils.Align;
import com.quaberix.muschel.assets.Fonts;
import com.quaberix.muschel.assets.Particle;
import com.quaberix.muschel.assets.Sounds;
import com.quaberix.muschel.customactions.SizeInCenterAction;
import com.quaberix.muschel.customactions.SizeOutCenterAction;
import com.quaberix.muschel.tools.ColorManager;
import com.quaberix.muschel.tools.ResolutionManager;

public class GameStarter extends Game{
	//---------------
	//LIBGDX STUFF---
	//---------------
	SpriteBatch batch;
	/**
	 * Null until initStage runs after the splash; dispose checks firstrender before touching it or
	 * the other stage assets.
	 */
	Stage stage;
	Skin skin;
	Texture pixel;
	TextureAtlas buttonAtlas, atlas;

	//---------------
	//SIZE and Pos---
	//---------------
	Vector3 pullRingPosAndAngle;
	/**
	 * maxDragDistance and maxLineDistance hold squared distances, so they can be compared with
	 * dst2 without a square root.
	 */
	float maxDragDistance, maxLineDistance,ropeWidth, microsize;
	/**
	 * firstrender stays true during the splash; inputIsBlocked is true while the release animation
	 * runs, so a new pull cannot start mid-animation.
	 */
	boolean inputIsBlocked=false,errorOccured=false, speechRecogStartet=false, countdownStartet=false,showMicVolume=false,firstrender=true, ringIsPulled=false;
	/**
	 * startScreenTime adds up the seconds of splash frames drawn so far.
	 */
	float countdown=10, startScreenTime=0;
	
	
	//Actors & Drawables
	Image pullRing, ropeEndCircle, ropeImg,micro,microVolume;
	Sprite flower, background;
	Label label,label1,erklaerungsLabel,errorLabel;
	Table erklaerungsTable;
	WidgetGroup errorWidget;
	LoadingCircle loadingCirlce;
	/**
	 * Stays null when the no-argument constructor is used; render then treats speech as
	 * unavailable.
	 */
	SpeachRecognizer sp;
	FragenMatching matching;
	/**
	 * Set by each error callback and shown by playOnError after the "Hinweis: " prefix.
	 */
	String errorMessage="";
	public GameStarter(){};
	public GameStarter(SpeachRecognizer sp){
		this.sp=sp;
	}
	@Override
	public void create() {
		// Must run first, because every size and path below reads ResolutionManager constants.
		ResolutionManager.Init(false);
		flower=new Sprite(new Texture(Gdx.files.internal("background/"+ResolutionManager.IMPORTFOLDER+"/blume.jpg")));
		batch= new SpriteBatch();
		OrthographicCamera cam = new OrthographicCamera();
		// All later sizes and positions are in these virtual camera units, not pixels.
		cam.setToOrtho(false,ResolutionManager.CAM_SCREEN_WIDTH,ResolutionManager.CAM_SCREEN_HIGHT);
		batch.setProjectionMatrix(cam.combined);
		flower.setSize(ResolutionManager.SCALE_X_FROM_B2D_TO_CAM*2.00834f, ResolutionManager.SCALE_Y_FROM_B2D_TO_CAM*3.566667f);
		// Centres the flower: x = (screen width - flower width) / 2, and the same for y.
		flower.setPosition((ResolutionManager.CAM_SCREEN_WIDTH-flower.getWidth())/2f,(ResolutionManager.CAM_SCREEN_HIGHT-flower.getHeight())/2f);
	}
	/**
	 * Called once from render after the splash. Fonts.init must come before the LabelStyles read
	 * Fonts, and both atlases must be added to the skin before any getDrawable call.
	 */
	public void initStage(){
		//--------------------OTHER INIT----------------------
		Fonts.init();
		Sounds.init();
		Particle.init();
		pixel=new Texture(Gdx.files.internal("pixel.png"));		
		pixel.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		buttonAtlas = new TextureAtlas(Gdx.files.internal("buttons.pack"));
		//-------------SCENE 2d SKIN INIT------------
		skin=new Skin();
		skin.addRegions(buttonAtlas);
		atlas = new TextureAtlas(Gdx.files.internal("images/"+ResolutionManager.IMPORTFOLDER+"/game.atlas"));
		skin.addRegions(atlas);
		// The stage is made the input processor; it also receives this game instance.
		stage = new MyStage(this);
		Gdx.input.setInputProcessor(stage);
		LabelStyle ls=new LabelStyle();
		ls.font= Fonts.normalMiddleFont;
		ls.fontColor=Color.WHITE;
		background=new Sprite(new Texture(Gdx.files.internal("background/"+ResolutionManager.IMPORTFOLDER+"/background.jpg")));
		// The height keeps a 16:9 portrait ratio, e.g. a width of 480 gives 853.3.
		background.setSize(ResolutionManager.CAM_SCREEN_WIDTH, ResolutionManager.CAM_SCREEN_WIDTH*(16f/9f));
		Table table1=new Table();
		label=new Label("Test",ls);
		label.setWrap(true);
		label.setAlignment(Align.center);
		// The label width leaves one scale unit of margin on each side, and its height is a third
		// of the screen.
		table1.add(label).width(ResolutionManager.CAM_SCREEN_WIDTH-ResolutionManager.SCALE_X_FROM_B2D_TO_CAM*2).height(ResolutionManager.CAM_SCREEN_HIGHT/3f);
		table1.setPosition(ResolutionManager.CAM_SCREEN_WIDTH/2f, ResolutionManager.CAM_SCREEN_HIGHT/4f);
		stage.addActor(table1);
		Table table=new Table();
		label1=new Label("Test1",ls);
		label1.setWrap(true);
		label1.setAlignment(Align.center);
		table.add(label1).width(ResolutionManager.CAM_SCREEN_WIDTH-ResolutionManager.SCALE_X_FROM_B2D_TO_CAM*2).height(ResolutionManager.CAM_SCREEN_HIGHT/3f);
		// Answer label sits in the lower quarter, and the question label here sits in the upper
		// quarter.
		table.setPosition(ResolutionManager.CAM_SCREEN_WIDTH/2f, ResolutionManager.CAM_SCREEN_HIGHT-ResolutionManager.CAM_SCREEN_HIGHT/4f);
		stage.addActor(table);
		// Both stay hidden until setSpeachText or playOnError fills them.
		label1.setVisible(false);
		label.setVisible(false);
		//erklärung erstmal
		LabelStyle ls2=new LabelStyle();
		ls2.font= Fonts.normalSmallFont;
		ls2.fontColor=Color.WHITE;		
		erklaerungsTable=new Table();
		// Three-step instruction: pull the ring, speak a question while holding it, let go.
		erklaerungsLabel=new Label("1. Ziehe an dem Ring! \n\n2. Spreche eine Frage in dein Mikrofon und halte den Ring! \n\n3. Lasse den Ring wieder los!",ls2);
		erklaerungsLabel.setWrap(true);
		erklaerungsLabel.setAlignment(Align.center);
		erklaerungsTable.add(erklaerungsLabel).width(ResolutionManager.CAM_SCREEN_WIDTH-ResolutionManager.SCALE_X_FROM_B2D_TO_CAM*2).height(ResolutionManager.CAM_SCREEN_HIGHT/3f);
		erklaerungsTable.setPosition(ResolutionManager.CAM_SCREEN_WIDTH/2f, ResolutionManager.CAM_SCREEN_HIGHT/4f);
		stage.addActor(erklaerungsTable);
		matching=new FragenMatching();
		//-----------MUSCHEL UND RING------------
		float scale=0.8f;
		Image muschel2=new Image(skin.getDrawable("muschelBackground"));
		// With scale 0.8 the shell is 0.8 * 4.925 = 3.94 scale units wide and tall.
		float muschelSize= scale * ResolutionManager.SCALE_X_FROM_B2D_TO_CAM*4.925f;
		muschel2.setBounds((ResolutionManager.CAM_SCREEN_WIDTH-muschelSize)/2f, (ResolutionManager.CAM_SCREEN_HIGHT-muschelSize)/2f, muschelSize, muschelSize);
		stage.addActor(muschel2);
		Particle.bubbleEffect.setPosition(muschel2.getX()+ResolutionManager.SCALE_X_FROM_B2D_TO_CAM*1.6f,muschel2.getY()+ResolutionManager.SCALE_Y_FROM_B2D_TO_CAM*1.6f);
		Vector2 ringSize=new Vector2(scale*ResolutionManager.SCALE_X_FROM_B2D_TO_CAM*0.60833f,scale*ResolutionManager.SCALE_Y_FROM_B2D_TO_CAM*0.741666f);
		pullRing= new Image(skin.getDrawable("pullRing"));
		pullRing.setSize(ringSize.x, ringSize.y);
		pullRing.setOrigin(ringSize.x/2f, ringSize.y/2f);
		// This starting angle is stored in pullRingPosAndAngle.z below, so touchUp can rotate the
		// ring back to it.
		pullRing.rotateBy(200);
		pullRing.setPosition(muschel2.getX()+muschel2.getWidth()-ResolutionManager.SCALE_X_FROM_B2D_TO_CAM*1.55f, muschel2.getY()+ResolutionManager.SCALE_X_FROM_B2D_TO_CAM*0.38f);
		// The touch must land within four ring heights of the ring centre, compared as a square,
		// e.g. height h gives the limit (4h)^2.
		maxDragDistance=(ringSize.y*4)*(ringSize.y*4);
		//seil für Ring
		maxLineDistance=(ResolutionManager.SCALE_X_FROM_B2D_TO_CAM*4)*(ResolutionManager.SCALE_X_FROM_B2D_TO_CAM*4);
		ropeWidth=ResolutionManager.SCALE_X_FROM_B2D_TO_CAM*0.18f*scale;
		ropeImg=new Image(pixel);
		// The rope starts one unit tall with its origin at the bottom centre, so rotation pivots
		// around the anchor point.
		ropeImg.setSize(ropeWidth,1);
		ropeImg.setOrigin(ropeWidth/2f, 0);
		ropeImg.setColor(ColorManager.ropeColor);
		ropeEndCircle=new Image(skin.getDrawable("smallcircle"));
		ropeEndCircle.setSize(ropeWidth,ropeWidth);
		ropeEndCircle.setVisible(false);
		ropeEndCircle.setColor(ColorManager.ropeColor);
		stage.addActor(ropeEndCircle);
		// Actors draw in the order they were added: end circle, then rope, then ring on top.
		stage.addActor(ropeImg);
		stage.addActor(pullRing);
		// x and y are the rope anchor near the top of the ring, and z is the ring's rest rotation.
		pullRingPosAndAngle=new Vector3(pullRing.getX()+ropeWidth/2f+ResolutionManager.SCALE_Y_FROM_B2D_TO_CAM*0.085f, pullRing.getY()+pullRing.getHeight()-ResolutionManager.SCALE_Y_FROM_B2D_TO_CAM*0.135f, pullRing.getRotation());
		// Centres the small circle on the anchor point.
		ropeEndCircle.setPosition(pullRingPosAndAngle.x-ropeEndCircle.getWidth()/2f, pullRingPosAndAngle.y-ropeEndCircle.getWidth()/2f);

		//-----------MICROPHON---------------
		micro=new Image(skin.getDrawable("micro"));
		microsize=ResolutionManager.SCALE_X_FROM_B2D_TO_CAM*1.71f;
		micro.setSize(microsize,microsize);
		micro.setPosition((ResolutionManager.CAM_SCREEN_WIDTH-microsize)/2f, muschel2.getY()+microsize+ResolutionManager.SCALE_X_FROM_B2D_TO_CAM*4f);
		micro.setVisible(false);
		microVolume=new Image(skin.getDrawable("micVolume"));
		microVolume.setSize(microsize,microsize);
		microVolume.setPosition((ResolutionManager.CAM_SCREEN_WIDTH-microsize)/2f, muschel2.getY()+microsize+ResolutionManager.SCALE_X_FROM_B2D_TO_CAM*4f);
		microVolume.setColor(ColorManager.ropeColor);
		// Keeps the rope colour's RGB but sets alpha to 0.5, so the mic shows through the volume
		// ring.
		microVolume.setColor(microVolume.getColor().r,microVolume.getColor().g,microVolume.getColor().b, 0.5f);
		microVolume.setVisible(false);
		stage.addActor(microVolume);
		stage.addActor(micro);
		//---LOADING IMAGE ALS KREIS---------------------
		loadingCirlce=new LoadingCircle(skin);
		// Shown after a successful release while the result is awaited, and hidden when an answer
		// or error arrives.
		loadingCirlce.setPosition((ResolutionManager.CAM_SCREEN_WIDTH-loadingCirlce.getWidth())/2f, muschel2.getY()+loadingCirlce.getHeight()+ResolutionManager.SCALE_X_FROM_B2D_TO_CAM*3f);
		loadingCirlce.setVisible(false);
		stage.addActor(loadingCirlce);
		//--ERROR-----------------
		LabelStyle ls3=new LabelStyle();
		ls3.font= Fonts.normalSmallFont;
		ls3.fontColor=Color.DARK_GRAY;
		errorWidget=new WidgetGroup();
		Table table4=new Table();
		table4.setBackground(new Image(pixel).getDrawable());
		errorLabel=new Label("Test1",ls3);
		errorLabel.setWrap(true);
		errorLabel.setAlignment(Align.center);
		table4.add(errorLabel).width(ResolutionManager.CAM_SCREEN_WIDTH-ResolutionManager.SCALE_X_FROM_B2D_TO_CAM*2).height(ResolutionManager.SCALE_Y_FROM_B2D_TO_CAM*2f);
		table4.setPosition(ResolutionManager.CAM_SCREEN_WIDTH/2f, ResolutionManager.CAM_SCREEN_HIGHT-ResolutionManager.SCALE_Y_FROM_B2D_TO_CAM);
		Image img=new Image(pixel);
		// A white strip at 80% opacity covering the top two scale units, behind the error text.
		img.setBounds(0, ResolutionManager.CAM_SCREEN_HIGHT-ResolutionManager.SCALE_Y_FROM_B2D_TO_CAM*2f, ResolutionManager.CAM_SCREEN_WIDTH, ResolutionManager.SCALE_Y_FROM_B2D_TO_CAM*2f);
		img.setColor(new Color(1,1,1,0.8f));
		errorWidget.addActor(img);
		errorWidget.addActor(table4);
		stage.addActor(errorWidget);
		// Hidden until playOnError shows it and slides it in from above.
		errorWidget.setVisible(false);
	}
	@Override
	public void render () {
	super.render();
	Gdx.gl.glClearColor(1, 1, 1, 1);
	Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
	// The coverage buffer bit is added only when the surface uses coverage sampling.
	Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT | (Gdx.graphics.getBufferFormat().coverageSampling?GL20.GL_COVERAGE_BUFFER_BIT_NV:0));
	Gdx.gl.glTexParameteri(GL20.GL_TEXTURE_2D, GL20.GL_TEXTURE_MAG_FILTER, GL20.GL_LINEAR);
	//blume
	if(firstrender){
		batch.begin();
		flower.draw(batch);
		batch.end();
		startScreenTime+=Gdx.graphics.getDeltaTime();
		if(startScreenTime>0.1f){
			initStage();
		firstrender=false;
		}
	}else{
	//background
	batch.begin();
	background.draw(batch);
	batch.end();
	//stage
	stage.act();
	stage.draw();
	batch.begin();
	// Particles are drawn after the stage, so bubbles appear above all actors.
	Particle.bubbleEffect.draw(batch,Gdx.graphics.getDeltaTime());
	batch.end();
	//input
	if (Gdx.input.isTouched()  && !inputIsBlocked) {
		// Converts the touch from screen coordinates (y pointing down) into stage coordinates.
		Vector3 pos=stage.getCamera().unproject(new Vector3(Gdx.input.getX(), Gdx.input.getY(),0));
		// Ring centre as it was before this frame's move.
		Vector2 ppos=new Vector2(pullRing.getX()+pullRing.getWidth()/2f, pullRing.getY()+pullRing.getHeight()/2f);
		if(pos.dst2(ppos.x,ppos.y,0)<maxDragDistance){
				ringIsPulled=true;
				// ppos becomes the vector from the rope anchor to the ring centre. Its length sets
				// the rope height, shortened by one rope width, and its direction sets the angle.
				ppos.sub(pullRingPosAndAngle.x,pullRingPosAndAngle.y);
				ropeImg.setBounds(pullRingPosAndAngle.x-ropeWidth/2f, pullRingPosAndAngle.y, ropeWidth, ppos.len()-ropeWidth );
				// angle() is measured from the x axis, while the rope points up at rotation 0, so
				// 90 is subtracted; a ring straight above the anchor gives 90 - 90 = 0.
				ropeImg.setRotation(ppos.angle()-90);
				ropeEndCircle.setVisible(true);
				pullRing.setPosition(pos.x-pullRing.getWidth()/2, pos.y-pullRing.getHeight()/2);
				pullRing.setRotation(ppos.angle()-90);
				// Runs only on the first frame of a pull; speechRecogStartet is cleared again by
				// touchUp or by an error callback.
				if(!speechRecogStartet){
					boolean speechPossible=false;
					if(sp!=null)
					    speechPossible=sp.startSpeachRecoginition();
					// Clears any earlier error first. noVoiceServiceAvailable below may set it
					// again, and with the ring held its display waits for touchUp.
					errorOccured=false;
					speechRecogStartet=true;
					micro.setVisible(true);
					loadingCirlce.setVisible(false);
					if(errorWidget.isVisible())
						errorWidget.addAction(Actions.moveTo(0, ResolutionManager.SCALE_Y_FROM_B2D_TO_CAM*2f, 0.25f, Interpolation.exp5In));
					label1.addAction(Actions.fadeOut(0.25f));
					// After the fade the labels are hidden; label1 stays visible if an error
					// arrived in the meantime.
					label.addAction(new SequenceAction(Actions.fadeOut(0.25f),new Action(){
						@Override
						public boolean act(float delta) {
							if(!errorOccured)
								label1.setVisible(false);
							label.setVisible(false);
							errorWidget.setVisible(false);
							return true;
						}}));
					// Once the mic has grown, showMicVolume lets audioPegelChanged animate the
					// volume ring.
					micro.addAction(new SequenceAction(SizeInCenterAction.sizeTo(microsize, microsize, 0.25f, Interpolation.swingOut),new Action(){
						@Override
						public boolean act(float delta) {
							showMicVolume=true;
							microVolume.setVisible(true);
							return true;
						}}));
					if(!speechPossible)noVoiceServiceAvailable();
				}
		}
	}
	}
	}
	
	/**
	 * If recognition was started, the mic shrinks and input stays blocked until the shrink
	 * finishes. After an error the shrink ends in playOnError; otherwise it ends by showing the
	 * loading circle. The ring and rope snap back in every case.
	 */
	public void touchUp(float x, float y){
		if(speechRecogStartet){
			speechRecogStartet=false;
			showMicVolume=false;
			microVolume.setVisible(false);
			inputIsBlocked=true;
			if(errorOccured){
				micro.addAction(new SequenceAction(SizeOutCenterAction.sizeTo(0, 0, 0.25f, Interpolation.swingIn),new Action(){
					@Override
					public boolean act(float delta) {
						micro.setVisible(false);
						microVolume.setVisible(false);
						ropeEndCircle.setVisible(false);
						inputIsBlocked=false;
						playOnError();
						return true;
					}}));
			}else{
			micro.addAction(new SequenceAction(SizeOutCenterAction.sizeTo(0, 0, 0.25f, Interpolation.swingIn),new Action(){
				@Override
				public boolean act(float delta) {
					micro.setVisible(false);
					microVolume.setVisible(false);
					ropeEndCircle.setVisible(false);
					loadingCirlce.setVisible(true);
					inputIsBlocked=false;
					return true;
				}}));
			}
			}
		// Reverses the offsets used for the anchor: anchor.x - ropeWidth/2 - 0.085 units and
		// anchor.y - height + 0.135 units give back the ring's rest position.
		pullRing.addAction(Actions.moveTo(pullRingPosAndAngle.x-ropeWidth/2f-ResolutionManager.SCALE_Y_FROM_B2D_TO_CAM*0.085f,pullRingPosAndAngle.y-pullRing.getHeight()+ResolutionManager.SCALE_Y_FROM_B2D_TO_CAM*0.135f, 0.25f,Interpolation.exp5Out));
		// Shrinks the rope to zero height, so it disappears into the anchor.
		ropeImg.addAction(Actions.sizeTo(ropeWidth, 0, 0.25f,Interpolation.exp5Out));
		pullRing.addAction(Actions.rotateTo(pullRingPosAndAngle.z, 0.25f,Interpolation.exp5Out));
		ringIsPulled=false;
	}
	/**
	 * The matcher turns the recognised text into a type code and picks a random answer for it.
	 * That answer is played and shown, and the question is echoed with "?" appended, e.g. "Werde
	 * ich reich" becomes "Werde ich reich?".
	 */
	public void setSpeachText(String text){
		//erst schauen ob ja nein oder sonstiges
		String code=matching.getFragenTyp(text);
		Sounds.bubbleSound.play(0.5f);
		Particle.bubbleEffect.reset();
		Particle.bubbleEffect.start();
		TextAndSound sound= matching.getRandomSound(code);
		sound.play();
		erklaerungsTable.setVisible(false);
		label.setText(sound.text);
		label.setVisible(true);
		label1.setVisible(true);
		// Both labels were faded to alpha 0 when the pull started, so setVisible alone would leave
		// them invisible; fadeIn restores them.
		label1.addAction(Actions.fadeIn(0.25f));
		label.addAction(Actions.fadeIn(0.25f));
		loadingCirlce.setVisible(false);
		label1.setText(text+"?");
	}
	/**
	 * Runs only while errorOccured is set, and clears the flag, so a second call does nothing. It
	 * cancels pending label and mic actions, including the fade sequence that would hide the
	 * labels. It then places the banner above the screen and, after 0.25 s, plays a random answer
	 * and slides the banner down to y 0.
	 */
	public void playOnError(){
		if(errorOccured){
			label.clearActions();
			label1.clearActions();
			micro.clearActions();
			micro.setVisible(false);
			microVolume.setVisible(false);
			inputIsBlocked=false;
			errorOccured = false;
			loadingCirlce.setVisible(false);
			errorWidget.setVisible(true);
			errorWidget.setPosition(0, ResolutionManager.SCALE_Y_FROM_B2D_TO_CAM*2f);
			errorLabel.setText("Hinweis: "+errorMessage);
			errorWidget.clearActions();
			errorWidget.addAction(new SequenceAction(Actions.delay(0.25f),new Action(){
				@Override
				public boolean act(float delta) {
					TextAndSound t=matching.getRandomSound();
					t.play();
					erklaerungsTable.setVisible(false);
					label.setText(t.text);
					label.setVisible(true);
					label.addAction(Actions.fadeIn(0.25f));
					return true;
				}	
			},Actions.moveTo(0, 0, 0.5f,Interpolation.exp5Out)));
			Sounds.bubbleSound.play(0.5f);
			Particle.bubbleEffect.reset();
			Particle.bubbleEffect.start();
		}
	}
	/**
	 * All three error callbacks follow this pattern: if the ring is no longer held the error is
	 * shown at once; otherwise touchUp sees errorOccured and shows it after the mic shrinks.
	 */
	public void speachWasNotRecognized(){
		errorOccured=true;
		loadingCirlce.setVisible(false);
		errorMessage="Ich konnte dich nicht verstehen. Versuche es nochmal!";
		if(!ringIsPulled){
			speechRecogStartet=false;
			playOnError();
		}
	}
	public void noVoiceServiceAvailable(){
		errorOccured=true;
		loadingCirlce.setVisible(false);
		errorMessage="Die Spracheingabe ist auf deinem Gerät nicht möglich oder nicht aktiviert!";
		if(!ringIsPulled){
			speechRecogStartet=false;
			playOnError();
		}
	}
	public void noInternetConnection(){
		errorOccured=true;
		loadingCirlce.setVisible(false);
		errorMessage="Ich brauche eine Internetverbindung, um dich zu verstehen!";
		if(!ringIsPulled){
			speechRecogStartet=false;
			playOnError();
		}
	}	
	
	/**
	 * The scale is sqrt(|rmsdB + 2|) / 2, clamped to at least 1.1. For example, 14 dB gives
	 * sqrt(16) / 2 = 2, twice the mic size, while 0 dB gives about 0.71, raised to 1.1, so the
	 * ring always stays slightly larger than the mic.
	 */
	public void audioPegelChanged(float rmsdB){
		//Lautstärke-Anzeige um das Mikrofon mit dem Pegel skalieren
		if(showMicVolume){
			float volume=Math.abs(rmsdB+2);
			volume=(float)Math.sqrt(volume)/2f;
			if(volume<1.1f)volume=1.1f;
			// Drops the previous size animation, so only the latest level is animated.
			microVolume.clearActions();
			microVolume.addAction(SizeOutCenterAction.sizeTo(microsize*volume, microsize*volume, 0.1f, Interpolation.exp5));
		}
		
	}
	
	
	
	@Override
	public void dispose() {
		super.dispose();
		batch.dispose();
		flower.getTexture().dispose();
		// Everything below is made by initStage, which has not run if the app closes on the splash.
		if(firstrender)return;
		stage.dispose();
		skin.dispose();
		buttonAtlas.dispose();
		atlas.dispose();
		pixel.dispose();
		background.getTexture().dispose();
		//---dispose-other
		Particle.dispose();
		Fonts.dispose();
		Sounds.dispose();
	}
}
