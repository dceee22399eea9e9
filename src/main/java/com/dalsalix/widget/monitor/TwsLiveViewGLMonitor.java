/*
 * Shows live camera YUV frames through the HiGLMonitor base renderer and turns touches into pinch
 * zoom, panning, swipes and window dragging. Frames arrive through callbackYUVData or
 * setYuvFrameData, may have their two chroma planes swapped, and are handed to the base class. A
 * handler watches for a four-second gap between frames and reports frame loss and recovery to the
 * delegate. The view whose id is R.id.monitor is the main monitor on channel 0: its touches drive
 * a zoom matrix kept in left, bottom, width and height and applied with setMatrix. Any other
 * instance uses channel 1, is dragged around its parent instead, and has its last layout reapplied
 * when it becomes visible again.
 */
package com.dalsalix.widget.monitor;

import android.app.Activity;
import android.content.Context;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.tutk.IOTC.HiGLMonitor;
import com.tutk.IOTC.ITkCameraYUVCallback;
import com.tutk.IOTC.L;
import com.tutk.IOTC.TkCamera;
import com.dalsalix.commonlib.R;

public class TwsLiveViewGLMonitor extends HiGLMonitor implements View.OnTouchListener, GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener, ITkCameraYUVCallback {
	public int screen_width;
	public int screen_height;
	private GestureDetector mGestureDetector;
	/**
	 * Last layout bounds computed by movePos; the VISIBILITY_CHANGED message reapplies them, and
	 * onVisibilityChanged treats an all-zero sum as "never dragged".
	 */
	int layoutLeft, layoutBottom, layoutTop, layoutRight;
	int lastX2, lastY2;
	private final static int VISIBILITY_CHANGED = 11;
	private Activity context;
	 // 用于移动的UI
	public interface monitorCallback {
		public View moveView(TwsLiveViewGLMonitor m);
		public boolean onMove(MotionEvent ev,int x,int y , TwsLiveViewGLMonitor m);

		public void onMoveStart(MotionEvent ev , TwsLiveViewGLMonitor m);
		public void onMoveEnd(MotionEvent ev , TwsLiveViewGLMonitor m);
		public void onSingleTapUp(MotionEvent e, TwsLiveViewGLMonitor m);
		public boolean flip(TwsLiveViewGLMonitor m, int flip);
		public boolean showFrame(TwsLiveViewGLMonitor m);
		void frameLoss(TwsLiveViewGLMonitor m);
		void frameOK(TwsLiveViewGLMonitor m);
	};
	private monitorCallback delegate;
	private static final String TAG = "TwsLiveViewGLMonitor";
	Matrix matrix = new Matrix();
	float lastX;
	float lastY;
	float resetWidth;
	float resetHeight;
	float move_x;
	float move_y;
	/**
	 * Set to 1 by resetMonitorSize whenever the zoomed width exceeds screen_width; while it is 1,
	 * one-finger moves pan and single taps and flings are not reported to the delegate.
	 */
	private int state = 0; // state = 0 normal(原始) || state = 1 zoom(放大)
	/**
	 * With left and bottom, this is the rectangle passed to setMatrix; initMatrix resets it to the
	 * full screen size.
	 */
	public int width; // 缩放倍数的宽度
	public int height; // 缩放的高度
	boolean setFixedScale = true;
	double nLenStart = 0; // 缩放时两个点的距离
	private float action_down_x; //屏幕X按下点的坐标
	private float action_down_y; // 屏幕Y按下点的坐标
	private int videoWidth;
	private int videoHeight;
	private float down_x = 0;
	private float down_y = 0;
	private float move_X = 0;
	private float move_Y = 0;
	boolean receiveData;
	private int flag = 0;
	private static final int FLING_MIN_DISTANCE = 50;
	public boolean mIsZoom = false;
	
	private int videoChannel = 0;
	/**
	 * Set to 2 during a two-finger gesture and reset to 0 only by a new one-finger ACTION_DOWN, so
	 * after a pinch, panning resumes only once the finger is lifted and placed again.
	 */
	private int touchMoved ;
	private byte[] yuvData;
	/**
	 * Scratch buffer for one chroma plane during the plane swap; it is grown when a frame needs
	 * more room and never shrunk.
	 */
	byte[] copyYuvData = new byte[518400];
	Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message arg0) {
			// Message 0 is scheduled 4000 ms after each shown frame and rescheduled by the next
			// one, so it only fires after a four-second gap; it clears receiveData so the next
			// frame sends message 1, which lands in the last branch as frameOK.
			if (arg0.what == 0) {
				receiveData = false;
				if (delegate != null) {
					delegate.frameLoss(TwsLiveViewGLMonitor.this);
				}
			} else if(arg0.what == VISIBILITY_CHANGED){
				// The saved bounds are reapplied only when their size still equals the view's
				// current size, so a view that has been resized in the meantime keeps its current
				// layout.
				if(!((layoutRight - layoutLeft == getWidth()) && (layoutBottom - layoutTop == getHeight()))){
					return false;
				}

				layout(layoutLeft,layoutTop,layoutRight,layoutBottom);
				postInvalidate();
			}else {
				if (delegate != null) {
					delegate.frameOK(TwsLiveViewGLMonitor.this);
				}
			}
			return false;
		}
	});
	public TwsLiveViewGLMonitor(Context context,AttributeSet attrs) {
		super(context, attrs);
		mGestureDetector = new GestureDetector(context,this);
		super.setOnTouchListener(this);
		setFocusable(true);
		setClickable(true);
		setLongClickable(true);

		// The cast requires an Activity context; any other Context throws ClassCastException here.
		this.context = (Activity)context;

		DisplayMetrics dm = new DisplayMetrics();
		this.context.getWindowManager().getDefaultDisplay().getMetrics(dm);
		screen_width = dm.widthPixels;
		screen_height = dm.heightPixels;

		phoneScreenHeight = dm.heightPixels;
		phoneScreenWidth = dm.widthPixels;

		// The id is read once here, so the channel reflects the id the view has at construction,
		// normally the one set in XML.
		if(isMainMonitor()){
			videoChannel = 0;
		}else{
			videoChannel = 1;
		}
	}

	public void setSetFixedScale(boolean setFixedScale) {
		this.setFixedScale = setFixedScale;
	}

	public int getScreen_width() {
		return screen_width;
	}

	public void setScreen_width(int screen_width) {
		this.screen_width = screen_width;
	}

	public int getScreen_height() {
		return screen_height;
	}

	public void setScreen_height(int screen_height) {
		this.screen_height = screen_height;
	}


	public monitorCallback getDelegate() {
		return delegate;
	}

	public void setDelegate(monitorCallback delegate) {
		this.delegate = delegate;
	}

	public int getTouchMove() {
		return touchMoved;
	}

	public void setTouchMove(int touchMove) {
		this.touchMoved = touchMove;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void onPause(){
		super.onPause();
	}

	public void onResume(){
		super.onResume();
	}

	public boolean isMainMonitor(){
		return getId() == R.id.monitor;
	}

	// 触摸事件
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The main monitor handles pinch and pan itself and never reaches the drag code below.
		if(isMainMonitor()){
			touch(v,event);
			return true;
		}
		// In landscape this view itself is dragged; in portrait the delegate may name another view
		// to move, and with no delegate or no such view nothing is dragged.
		if (phoneScreenWidth > phoneScreenHeight ){
			movePos(v,event);
		}else if(delegate != null && delegate.moveView(this) != null){
			movePos(delegate.moveView(this),event);
		}
		if (state == 0) {
			mGestureDetector.onTouchEvent(event);
		}
		return true;
	}

	/**
	 * Stores the rectangle that later setMatrix calls in the pan and zoom paths will start from.
	 */
	public void saveMatrix(int left,int bottom,int width,int height) {
		this.left = left;
		this.bottom = bottom;
		this.width = width;
		this.height = height;
	}

	// onDown 方法
	@Override
	public boolean onDown(MotionEvent e) {
		L.d(TAG,"onDown x: %f, y:%f rawX:%f rawY:%f width:%d height:%d",e.getX(),e.getY(),e.getRawX(),e.getRawY(),getWidth(),getHeight());
		return false;
	}

	// onShowPress 方法
	@Override
	public void onShowPress(MotionEvent e) {
		L.d(TAG,"onShowPress x: %f, y:%f rawX:%f rawY:%f width:%d height:%d",e.getX(),e.getY(),e.getRawX(),e.getRawY(),getWidth(),getHeight());
	}

	// onSingletapup
	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		L.d(TAG,"onSingleTapUp x: %f, y:%f rawX:%f rawY:%f width:%d height:%d",e.getX(),e.getY(),e.getRawX(),e.getRawY(),getWidth(),getHeight());
		// Taps are forwarded only when not zoomed, so a tap on a zoomed picture does nothing here.
		if (state == 0){
			if (delegate != null){
				delegate.onSingleTapUp(e,TwsLiveViewGLMonitor.this);
			}
		}
		return false;
	}

	// onScroll 回调方法
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			down_x = move_X;
			down_y = move_Y;
		return true;
	}



	// onLongPress 方法
	@Override
	public void onLongPress(MotionEvent e) {
	}

	// onFling 方法
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// A swipe must cover more than FLING_MIN_DISTANCE pixels along its dominant velocity axis;
		// left, right, up and down swipes pass codes 6, 3, 2 and 1 to flip. The method consumes
		// the fling either way.
		if (state == 0 && delegate != null) {
			if (e1.getX() - e2.getX() > FLING_MIN_DISTANCE
					&& Math.abs(velocityX) > Math.abs(velocityY)) {
				delegate.flip(this,6);
				return true;
			} else if (e2.getX() - e1.getX() > FLING_MIN_DISTANCE
					&& Math.abs(velocityX) > Math.abs(velocityY)) {
				delegate.flip(this,3);
				return true;
			} else if (e1.getY() - e2.getY() > FLING_MIN_DISTANCE
					&& Math.abs(velocityY) > Math.abs(velocityX)) {
				delegate.flip(this,2);
				return true;
			} else if (e2.getY() - e1.getY() > FLING_MIN_DISTANCE
					&& Math.abs(velocityY) > Math.abs(velocityX)) {
				delegate.flip(this,1);
				return true;
			}
		}
		return true;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		// A double tap on a zoomed picture goes back to the full-screen rectangle and normal
		// state; in normal state it has no effect.
		if(state == 1){
			initMatrix();
			//恢復初始狀態
			setMatrix(left,bottom,width,height);
			setState(0);
		}
		return true;
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent e) {
		return false;
	}

	@Override
	public int videoChannel() {
		return videoChannel;
	}

	@Override
	public void callbackYUVData(TkCamera tkCamera, int avChannel, byte[] bytes, int v, int width, int height) {
		if(width > 0 && videoWidth != width){
			videoWidth = width;
			videoHeight = height;
		}

		// The frame is taken to be planar 4:2:0: a width*height luma plane followed by two
		// width*height/4 chroma planes. For 640x480 those are 307200 luma bytes, then chroma
		// planes at offsets 307200 and 384000 of 76800 bytes each; the three copies swap these two
		// planes in place, changing the caller's array.
		if(copyYuvData.length < width*height/4){
			copyYuvData = new byte[width*height/4];
		}
		System.arraycopy(bytes,width*height,copyYuvData,0,width*height/4 );

		System.arraycopy(bytes,width*height*5/4,bytes,width*height,width*height/4);
		System.arraycopy(copyYuvData,0,bytes,width*height*5/4,width*height/4 );
		setYuvFrameData(bytes,width,height);
	}

	@Override
	public boolean isDestroyed() {
		Context context = getContext();
		if(context == null){
			return true;
		}
		if(context instanceof Activity) {
			return ((Activity) context).isDestroyed();
		}
		return true;
	}

	@Override
	public int setYuvFrameData(byte[] buff,int width,int height) {
		if(width > 0 && videoWidth != width){
			videoWidth = width;
			videoHeight = height;
		}
		if(delegate != null && !delegate.showFrame(this)){
			return 0;
		}
		if (buff == null || width <= 0 || height <= 0) {
			return 0;
		}

		int result = super.setYuvFrameData(buff,width,height);

		yuvData = buff;
		videoWidth = width;
		videoHeight = height;

		// Only the first frame after a loss posts message 1, so frameOK is reported once per
		// recovery rather than for every frame.
		if(!receiveData){
			receiveData = true;
			handler.sendEmptyMessage(1);
		}
		handler.removeMessages(0);
		handler.sendEmptyMessageDelayed(0, 4000);
		return result;
	}

	/**
	 * Does the same in-place chroma swap as callbackYUVData and draws the result, but leaves
	 * yuvData and the frame-loss timer alone.
	 */
	public int showThumbYuvFrameData(byte[] yuvFrameData, int width, int height){
		if(yuvFrameData == null || width <= 0 || height <= 0){
			return 0;
		}

		if(width > 0 && videoWidth != width){
			videoWidth = width;
			videoHeight = height;
		}
		if(copyYuvData.length < width*height/4){
			copyYuvData = new byte[width*height/4];
		}
		System.arraycopy(yuvFrameData,width*height,copyYuvData,0,width*height/4 );

		System.arraycopy(yuvFrameData,width*height*5/4,yuvFrameData,width*height,width*height/4);
		System.arraycopy(copyYuvData,0,yuvFrameData,width*height*5/4,width*height/4 );

		return super.setYuvFrameData(yuvFrameData, width, height);
	}

	public int showThumbYuvFrameData2(byte[] yuvFrameData, int width, int height){
		if(yuvFrameData == null || width <= 0 || height <= 0){
			return 0;
		}

		// Only arrays of exactly width*height*3/2 bytes are drawn. The frame is first copied into
		// a new array with its chroma planes exchanged and then exchanged again in that copy, so
		// the caller's array is not changed.
		if(yuvFrameData.length == width * height * 3/2) {
			byte[] newData = new byte[yuvFrameData.length];
			System.arraycopy(yuvFrameData,0,newData,0,width*height);
			System.arraycopy(yuvFrameData,width*height,newData, width*height+width*height/4,width*height/4);
			System.arraycopy(yuvFrameData,width*height+width*height/4,newData, width*height,width*height/4);

			yuvFrameData = newData;

			if (width > 0 && videoWidth != width) {
				videoWidth = width;
				videoHeight = height;
			}
			if(copyYuvData.length < width*height/4){
				copyYuvData = new byte[width*height/4];
			}
			System.arraycopy(yuvFrameData, width * height, copyYuvData, 0, width * height / 4);

			System.arraycopy(yuvFrameData, width * height * 5 / 4, yuvFrameData, width * height, width * height / 4);
			System.arraycopy(copyYuvData, 0, yuvFrameData, width * height * 5 / 4, width * height / 4);

			return super.setYuvFrameData(yuvFrameData, width, height);
		}
		return 0;
	}
	public void clearScreen(){
		// Works only on a buffer that matches the last recorded frame size; it zeroes the luma
		// plane and sets every chroma byte to 0x80, the neutral value, then draws that black
		// frame.
		if(yuvData == null || videoWidth*videoHeight*3/2 != yuvData.length){
			return;
		}
		for (int i = 0; i < yuvData.length; i++) {
			if(i < (videoHeight*videoWidth)){
				yuvData[i] = 0;
			}else{
				yuvData[i] = (byte) 0x80;
			}
		}
		super.setYuvFrameData(yuvData,videoWidth,videoHeight);
	}

	public byte[] getYuvData() {
		return yuvData;
	}

	public void setYuvData(byte[] yuvData) {
		this.yuvData = yuvData;
	}

	public int getVideoWidth() {
		return videoWidth;
	}

	public void setVideoWidth(int videoWidth) {
		this.videoWidth = videoWidth;
	}

	public int getVideoHeight() {
		return videoHeight;
	}

	public void setVideoHeight(int videoHeight) {
		this.videoHeight = videoHeight;
	}

	/**
	 * Makes the zoom rectangle exactly cover the screen; this is the resting, unzoomed state every
	 * clamp falls back to.
	 */
	public void initMatrix(){
		left = 0;
		bottom = 0;
		width = screen_width;
		height = screen_height;
	}


	/*****************缩放******************/
	public int left ; // matrix坐标系的点，不是view的坐标系
	public int bottom ; //matrix坐标系的x，y坐标
	int phoneScreenHeight;
	int phoneScreenWidth;
	private float rawX = 0;
	private float rawY = 0;
	/**
	 * Minimum raw movement in pixels on either axis before a one-finger drag pans the zoomed
	 * picture.
	 */
	private int pyl = 20;	//拖动范围
	public int mSetPosition = 0;
	private long beginMoveTime = 0;

	private boolean touch(View v, MotionEvent event) {
		int count = event.getPointerCount();
		if (count == 2) { // 双指触摸
			int xDistance;
			int yDistance ;
			double distance; // 当前移动的距离

			int zoomX;
			int zoomY;
			// nLenStart是上次移动完毕后两点的距离
			// 开始触摸
			if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_DOWN) {
				setTouchMove(2);
				xlenOld = Math.abs((int) event.getX(0) - (int) event.getX(1));
				ylenOld = Math.abs((int) event.getY(0) - (int) event.getY(1));
				nLenStart = Math.sqrt((double) xlenOld * xlenOld + (double) ylenOld * ylenOld);

			}
			// 缩放移动
			else if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_MOVE) {
				setTouchMove(2);
				xDistance = Math.abs((int) event.getX(0) - (int) event.getX(1)); // x轴移动的距离
				yDistance = Math.abs((int) event.getY(0) - (int) event.getY(1)); //y轴移动的距离

				zoomX = Math.abs(xDistance - xlenOld);
				zoomY = Math.abs(yDistance - ylenOld);


				distance = Math.sqrt((double) xDistance * xDistance + (double) yDistance * yDistance); // 当前两点的距离

				// Moves that change the spread by less than 20 pixels on both axes are ignored,
				// and the old spread is kept so small changes add up.
				if (zoomX < 20 && zoomY < 20) {
					return false;
				}
				// A larger spread than last time zooms in and a smaller one zooms out; the new
				// spread then becomes the reference for the next move.
				if (nLenStart < distance) {
					resetMonitorSize(true, distance);
				} else {
					resetMonitorSize(false, distance);
				}
				xlenOld = xDistance;
				ylenOld = yDistance;
				nLenStart = distance;
				return true;
			}
		} else if (count == 1) {
			// When not zoomed, one finger only feeds the gesture detector, giving taps and flings.
			if (state == 0) {
				return mGestureDetector.onTouchEvent(event);
			} else {
				mGestureDetector.onTouchEvent(event);
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						L.i(TAG, "ACTION_MOVE");
						action_down_x = event.getRawX();
						action_down_y = event.getRawY();
						lastX = action_down_x;
						lastY = action_down_y;
						setTouchMove(0);
						break;
					case MotionEvent.ACTION_UP:
						break;
					case MotionEvent.ACTION_MOVE:
						if (getTouchMove() == 0) {
							rawX = event.getRawX();
							rawY = event.getRawY();
							float offsetX = rawX - lastX;
							float offsetY = rawY - lastY;
							if (Math.abs(offsetX) < pyl && Math.abs(offsetY) < pyl) {
								return false;
							}
							// Panning example with screen_width 1080 and width 2160: left stays
							// between -1080 and 0, so the picture always covers the screen; bottom
							// is clamped against screen_height and height the same way.
							left += offsetX;
							bottom -= offsetY;
							if (left > 0) {
								left = 0;
							}
							if (bottom > 0) {
								bottom = 0;
							}
							if (left + width < screen_width) {
								left = screen_width - width;
							}
							if (bottom + height < screen_height) {
								bottom = screen_height - height;
							}
							if(left <= -width){
								left = -width;
							}
							if (bottom <=- height) {
								bottom = -height;
							}
							setMatrix(left,bottom,width,height);
							lastX = rawX;
							lastY = rawY;
						}
						break;
				}
			}
		}
		return false;
	}

	// 根据获取到的值，放大缩小图片
	private int xlenOld; // 上次移动完毕后两点x轴的距离
	private int ylenOld; // 上次移动完毕后两点y轴的距离
	private int moveX;
	private int moveY;


	private void resetMonitorSize(boolean larger, double width_x) {
		if(height == 0 && width == 0){
			initMatrix();
		}
		// The step follows the finger spread, and its height part is scaled by the screen aspect.
		// With a 1920x1080 screen and a 400-pixel spread, moveX is 200 and moveY is 112; zooming
		// in shifts left by -100 and bottom by -56 and grows the rectangle by 200x112, so it stays
		// centred.
		moveX = (int) (width_x / 2);
		moveY = (int) ((screen_height * width_x / screen_width) / 2);
		if (larger) {
			L.i(TAG," larger and larger ");
			// 最多放大到屏幕的3倍
			if (width <= screen_width * 3 && height <= screen_height * 3) {
				left -= moveX / 2;
				bottom -= moveY / 2;
				width += moveX;
				height += moveY;
			}
		} else {// 缩小操作时判断边际，以防用户缩小到看不到图片所在位置
			L.e("LiveView", " smaller and smaller ");


			left += moveX / 2;
			bottom += moveY / 2;
			width -= moveX;
			height -= moveY;

			// When shrinking, any edge pushed past the origin is cut back and the far edges are
			// pulled to the screen edge, so no blank border appears.
			if(left > 0){
				width -= left;
				left = 0;
			}
			if(bottom > 0){
				height -= bottom;
				bottom = 0;
			}

			if(bottom + height < screen_height){
				bottom = screen_height - height;
			}
			if(left + width < screen_width){
				left = screen_width - width;
			}
		}
		// A rectangle that no longer covers the screen falls back to the full-screen state, which
		// also sets state to 0 below.
		if (left > 0 || width < screen_width || height < screen_height || bottom > 0) {
			initMatrix();
		}
		L.i(TAG, "mMonitor.left=%d mMonitor.bottom=%d mMonitor.width=%d mMonitor.height=%d", left, bottom, width, height);
		if (width > screen_width) {
			setState(1);
		} else {
			setState(0);
		}
		L.d(TAG,"left:%d bottom:%d width:%d height:%d",left,bottom,width,height);
		setMatrix(left,bottom,width,height);
	}

	public int getVideoChannel() {
		return videoChannel;
	}

	public void setVideoChannel(int videoChannel) {
		this.videoChannel = videoChannel;
	}
	/**
	 * Moves the given view by the raw pointer delta since the last event, clamped inside its
	 * parent. The centre of the new bounds goes to delegate.onMove; only when that returns false
	 * is the view laid out here.
	 */
	public boolean movePos(View view, MotionEvent event){
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if (delegate != null) {
					delegate.onMoveStart(event, this);
				}
				beginMoveTime = 0;
				lastX2 = (int) event.getRawX();
				lastY2 = (int) event.getRawY();

				break;
			case MotionEvent.ACTION_MOVE:
				beginMoveTime = System.currentTimeMillis();

				int dx = (int) event.getRawX() - lastX2;
				int dy = (int) event.getRawY() - lastY2;

				View parent = (View) view.getParent();
				int screenWidth = parent.getWidth();
				int screenHeight = parent.getHeight();

				layoutLeft = view.getLeft() + dx;
				layoutBottom = view.getBottom() + dy;
				layoutRight = view.getRight() + dx;
				layoutTop = view.getTop() + dy;
				if (layoutLeft < 0) { // 左侧碰壁
					layoutLeft = 0;
					layoutRight = layoutLeft + view.getWidth();
				}
				if (layoutTop < 0) { // 上侧碰壁
					layoutTop = 0;
					layoutBottom = layoutTop + view.getHeight();
				}
				if (layoutRight > screenWidth) { // 右侧碰壁
					layoutRight = screenWidth;
					layoutLeft = layoutRight - view.getWidth();
				}
				if (layoutBottom > screenHeight) { // 下侧碰壁
					layoutBottom = screenHeight;
					layoutTop = layoutBottom - view.getHeight();
				}

				// 重新设置初始时坐标
				lastX2 = (int) event.getRawX();
				lastY2 = (int) event.getRawY();
				L.d(TAG, "onTouch: " + layoutLeft + "==" + layoutTop + "==" + layoutRight + "==" + layoutBottom+ ", screenWidth:"+screenWidth+", screenHeight" + screenHeight + ", lastX: " + lastX2 + ", lastY: " + lastY2);

				boolean isMove = false;
				if (delegate != null) {
					isMove = delegate.onMove(event, (layoutLeft + layoutRight) / 2, (layoutTop + layoutBottom) / 2, this);
				}
				if(!isMove) {
					view.layout(layoutLeft, layoutTop, layoutRight,layoutBottom);
					view.postInvalidate();
				}
				break;
			case MotionEvent.ACTION_UP:
				if (delegate != null) {
					delegate.onMoveEnd(event,this);
				}
				break;
		}
		return true;
	}
	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		// Reapplies the saved bounds only for a secondary monitor that has been dragged, while
		// screen_width is larger than screen_height; the bounds are sent through the handler so
		// they are applied in a later message.
		if(visibility == View.VISIBLE && (layoutLeft+layoutTop+layoutRight+layoutBottom) >0 && screen_width > screen_height && !isMainMonitor()) {
			handler.sendEmptyMessageDelayed(VISIBILITY_CHANGED, 0);
		}
	}
}
