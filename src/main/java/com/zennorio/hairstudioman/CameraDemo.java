/*
 * Runs one activity that lets a user take or pick a photo of a face, lay one of thirty hair-style
 * images over it, save the composed screen as a screenshot, and send a chosen screenshot with a
 * name and comment to a website. Control fans out from HomeScreen: the camera path runs
 * cameraScreen, photoCallback, the Accept button and wigScreen; the stored-photo path runs
 * showLSGallery and wigScreen; the screenshot path runs showSSGallery, the two upload dialogs,
 * then uploadimage and addtodb on a worker thread. The screens hand data on through static fields
 * rather than arguments, and files live in folders under /sdcard/DCIM/HairStudio that onCreate
 * creates.
 */
package com.zennorio.hairstudioman;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.mobclix.android.sdk.MobclixAdView;
import com.mobclix.android.sdk.MobclixAdViewListener;
import com.mobclix.android.sdk.MobclixFullScreenAdView;
import com.mobclix.android.sdk.MobclixFullScreenAdViewListener;
import com.mobclix.android.sdk.MobclixMMABannerXLAdView;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

public class CameraDemo extends Activity implements MobclixAdViewListener,MobclixFullScreenAdViewListener{
/**
 * Full wake lock, acquired once in onCreate and released in onStop, so the screen stays on while
 * the activity is in front.
 */
private PowerManager.WakeLock wl;
/**
 * Divided by 255.0 to get the window brightness fraction: 255 gives 1.0, full brightness, and 128
 * would give about 0.502.
 */
private int Brightness = 255; // Integer value for required Brightness...
private SurfaceView preview=null; 
private SurfaceHolder previewHolder=null; 
/**
 * Non-null only between surfaceCreated and surfaceDestroyed; the Accept and Reject handlers call
 * startPreview on it and rely on the preview surface still being alive.
 */
private Camera camera=null;
/**
 * One checkbox reused by every screen; each screen looks it up again and replaces its listener, so
 * what it toggles depends on the last screen that set it up.
 */
CheckBox options;
MobclixFullScreenAdView fsAdView;
/**
 * These fields are reassigned from findViewById whenever a screen is built, so they point at the
 * views of the layout current at that time.
 */
Button home,screenshot,back,snap,snapaccept,snapreject,takesnap,loadsnap,viewscreenshots,buttonClick6,upload,viewwebsite;
/**
 * Acts as a one-shot flag: the upload button sets it to 1, and the next tap in the screenshot
 * gallery picks the file and sets it back to 0.
 */
public	static	int			uploadtowebsite	= 0;	
/**
 * Absolute path of the last photo saved by Accept.
 */
public static String photopath=null;;
/**
 * Absolute path of the screenshot picked for upload; uploadimage sends this file and addtodb posts
 * the same path, so it must stay unchanged between the two calls.
 */
public  static String file2upload=null;;
/**
 * Replaced by the text typed in the comment dialog, then URL-encoded in place by addtodb.
 */
public static String comment ="areseee";
public static String country ="Romania";
// The website's base address; a run points it elsewhere with -Dhairstudio.site=...
public static String site = System.getProperty("hairstudio.site", "http://203.0.113.10/studio.example");
public static String name=null;
	/**
	 * Set from the name dialog and URL-encoded in place by addtodb, so after an upload it holds
	 * the encoded form.
	 */
	public String playersname="areseee";
public static String imagepath=null;
	/**
	 * Path of the photo last picked from the photo gallery.
	 */
	public static String lspath=null;
/**
 * 0 while a photo gallery tap may still be taken, 1 once a stored photo has been picked; Accept
 * and the Load button reset it to 0.
 */
public static int snaploadedfromgallery=0;
/**
 * snapjpeg holds the raw JPEG bytes from the camera; it is null from the Snap tap until
 * photoCallback delivers the new picture.
 */
public static byte	data[],snapjpeg[];
/**
 * Upright bitmap that wigScreen uses as the screen background; filled either from the camera bytes
 * or from a stored file.
 */
public static Bitmap photo;
public	static	long			tempimagepath;
/**
 * lay carries the face photo as its background and layontop carries the hair-style overlay above
 * it.
 */
public	static	RelativeLayout			lay;
public	static	RelativeLayout			layontop;
/**
 * Stays hidden except for the instant a screenshot is drawn, so it appears only in saved
 * screenshots.
 */
public	static ImageView		footer;
/**
 * Screen size in pixels read once in onCreate; the gallery adapters size their items from these
 * values.
 */
public	int screenwidth;
public int screenheight;
String[] mFiles = null;
     MobclixMMABannerXLAdView adview_banner;
    private static final String TAG = "Preview";
/**
 * Item ids for the two options-menu entries; onOptionsItemSelected switches on them.
 */
private static final int MENU_ABOUT		= 1;
private static final int MENU_EXAMPLE		= 2;
	
/**
 * Both entries are added with no group and default order; returning true lets the menu show.
 */
public boolean onCreateOptionsMenu(Menu menu) {
	super.onCreateOptionsMenu(menu);
	menu.add(Menu.NONE, MENU_ABOUT, Menu.NONE, R.string.menu_about);
	menu.add(Menu.NONE, MENU_EXAMPLE, Menu.NONE, R.string.menu_about1);
	return true;
}

/**
 * Each entry builds a dialog message of one heading string, a blank line, then the home-page label
 * and value; the two entries differ only in the heading string and the icon.
 */
public boolean onOptionsItemSelected(MenuItem item) {
	boolean result = true;
	
	switch (item.getItemId()) {
		case MENU_ABOUT:
				
				StringBuilder	text = new StringBuilder();;
				
				text.append(getString(R.string.text_about)).append("\n\n");
				text.append(getString(R.string.text_home_page)).append(" ");
				text.append(getString(R.string.value_home_page)).append("\n");
				
				AlertDialog	dialog = new AlertDialog.Builder(this)
										.setIcon(R.drawable.icon)
										.setTitle(getString(R.string.dialog_about_title))
										.setMessage(text.toString())
										.setPositiveButton(getString(R.string.dialog_about_ok), null)
										.create();
				
				dialog.show();
			break;
		case MENU_EXAMPLE:
			StringBuilder	text1 = new StringBuilder();;
			
			text1.append(getString(R.string.menu_about)).append("\n\n");
			text1.append(getString(R.string.text_home_page)).append(" ");
			text1.append(getString(R.string.value_home_page)).append("\n");
			
			AlertDialog	dialog1 = new AlertDialog.Builder(this)
									.setIcon(R.drawable.icon1)
									.setTitle(getString(R.string.dialog_about_title))
									.setMessage(text1.toString())
									.setPositiveButton(getString(R.string.dialog_about_ok), null)
									.create();
			
			dialog1.show();
			break;
		// Returning false for any other id hands the item back to the framework.
		default:
			result = false;
								
		}
		return result;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
		// requestWindowFeature has to run before setContentView, or the platform throws, so the
		// title bar is dropped first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
	            WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);	        
		        setContentView(R.layout.home);
		// The home layout holds the two stacked layouts and the footer image that every later
		// screen reuses.
		lay	=	(RelativeLayout)	findViewById(R.id.RelativeLayout1);
		footer	=	(ImageView)	findViewById(R.id.imageView1);
		layontop	=	(RelativeLayout)	findViewById(R.id.RelativeLayout2);
        lay.setBackgroundResource(R.drawable.home);
		// The full-screen ad is requested here and displayed further down, after the banner has
		// been set up.
		fsAdView = new MobclixFullScreenAdView(this);
		fsAdView.addMobclixAdViewListener(this);
		fsAdView.requestAd();
		Display d = getWindowManager().getDefaultDisplay(); 
        screenwidth = d.getWidth();
        screenheight = d.getHeight();
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);       
        wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
        WindowManager.LayoutParams lp = getWindow().getAttributes();              
        // With Brightness at 255 this sets lp.screenBrightness to 1.0, overriding the system
        // setting for this window only.
        lp.screenBrightness = (float)(Brightness/255.0);    
        getWindow().setAttributes(lp);
        // Held until onStop; onStop releases it once and then ends the process, so acquire and
        // release stay paired.
        wl.acquire();
        adview_banner =  (MobclixMMABannerXLAdView) findViewById(R.id.banner_adview);
      	adview_banner.addMobclixAdViewListener(this);
       adview_banner.getAd();
    		fsAdView.displayRequestedAd();
    		// mkdirs returns false when a folder already exists, so the result is ignored and
    		// existence is checked afterwards; that check covers both an existing and a newly made
    		// folder.
    		File folder = new File("/sdcard/DCIM/HairStudio" );    		
    		File folder1 = new File("/sdcard/DCIM/HairStudio" +"/Photos");    		
    		File folder2 = new File("/sdcard/DCIM/HairStudio" +"/ScreenShots");    		
    		File folder3 = new File("/sdcard/DCIM/HairStudio" +"/Temp");    		
    		folder.mkdirs();
    		folder1.mkdirs();
    		folder2.mkdirs();
    		folder3.mkdirs();
    		// The toasts only report the state of the base folder; nothing here stops the activity
    		// when the folders could not be made.
    		if (folder.exists())
    		{
    		Toast.makeText(this, "Found HairStudio Directories", Toast.LENGTH_SHORT).show();
    		if(folder.isDirectory())
    		{	
    		Toast.makeText(this, "Loaded HairStudio Directories", Toast.LENGTH_SHORT).show();
    		}
    		else
    		{
    			Toast.makeText(this, "is dir false ", Toast.LENGTH_SHORT).show();}
    		}
    		else
    		{
    		Toast.makeText(this, "No SD/Card found HairStudio Will not Work Correctly ", Toast.LENGTH_SHORT).show();}
  	
    		
		// Builds the home buttons on the layout just set.
		HomeScreen();
}
		
		
		public void HomeScreen()
		{
			// Clearing layontop with 0 removes any hair overlay left by wigScreen, and the footer
			// is hidden so home shows only the start background.
			lay.setBackgroundResource(R.drawable.home);
			layontop.setBackgroundResource(0);
			footer.setVisibility(View.INVISIBLE);
			fsAdView.requestAndDisplayAd();
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);	    
			// Each button is looked up again on every call, so the fields and listeners belong to
			// the layout that is current when HomeScreen runs.
			takesnap = (Button) findViewById(R.id.takesnap);
	        takesnap.setVisibility(View.VISIBLE);
	        takesnap.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Toast.makeText(CameraDemo.this, "Switching to Camera", Toast.LENGTH_SHORT).show();
	        		takesnap.setVisibility(View.GONE);
	        		cameraScreen();
				}
	        });
	        loadsnap = (Button) findViewById(R.id.loadsnap);
	        loadsnap.setVisibility(View.VISIBLE);
	        loadsnap.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Toast.makeText(CameraDemo.this, "Loading Snap Gallery", Toast.LENGTH_SHORT).show();
					// Reset so the first tap in the photo gallery is taken by showLSGallery.
					snaploadedfromgallery=0;
					takesnap.setVisibility(View.INVISIBLE);
					loadsnap.setVisibility(View.INVISIBLE);
					// viewscreenshots is assigned further down in this method; the listener runs
					// only after HomeScreen returns, so the field is set by then.
					viewscreenshots.setVisibility(View.INVISIBLE);
					showLSGallery();
				}
			});
	        viewscreenshots = (Button) findViewById(R.id.viewscreenshots);
	        viewscreenshots.setVisibility(View.VISIBLE);
	        viewscreenshots.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Toast.makeText(CameraDemo.this, "Loading ScreenShot Gallery", Toast.LENGTH_SHORT).show();
					takesnap.setVisibility(View.INVISIBLE);
					loadsnap.setVisibility(View.INVISIBLE);
					viewscreenshots.setVisibility(View.INVISIBLE);
					// Clearing the background leaves the full-screen screenshot items as the only
					// picture.
					lay.setBackgroundResource(0);
					showSSGallery();
				}
			});
		}
		
		public void cameraScreen()     {
			 // Replaces the whole content view; the camera is opened only when the new surface
			 // reports surfaceCreated, not here.
			 setContentView(R.layout.camera);
			 setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		        preview=(SurfaceView)findViewById(R.id.preview);
		        previewHolder=preview.getHolder();
		        previewHolder.addCallback(surfaceCallback);
		        // Push-buffer surfaces are the type the camera preview writes into on older
		        // platform versions.
		        previewHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		         DrawOnTop mDraw = new DrawOnTop(this);
		         // addContentView stacks the mask view over the camera layout, so the mask is
		         // drawn on top of the live preview.
		         addContentView(mDraw, new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT));
		         snap = (Button) findViewById(R.id.snap);
		         snap.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Toast.makeText(CameraDemo.this, "Snap Taken ", Toast.LENGTH_SHORT).show();
					// The picture arrives asynchronously in photoCallback. Accept and Reject are
					// shown right away; the last shot's bytes are dropped so that Accept waits for
					// this one.
					snapjpeg = null;
					// Starts an asynchronous capture; the camera stops its preview for the shot,
					// which is why Accept and Reject both call startPreview.
					takePicture();
					snapaccept = (Button) findViewById(R.id.snapaccept);
			        snapaccept.setVisibility(View.VISIBLE);
					snapreject = (Button) findViewById(R.id.snapreject);
			        snapreject.setVisibility(View.VISIBLE);
			        snap.setVisibility(View.GONE);		        		
						}
			});
		          // Accept and Reject start hidden and appear only after Snap has been tapped.
		          snapaccept = (Button) findViewById(R.id.snapaccept);
  		         snapaccept.setVisibility(View.GONE);
  		       snapaccept.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
          		// A tap before the picture has arrived does nothing.
          		if (snapjpeg == null)
          			return;
          		Toast.makeText(CameraDemo.this, "Accepting an Saving Snap ", Toast.LENGTH_SHORT).show();
				snaploadedfromgallery	=	0;
          		// The name is built by concatenation and has no format specifiers, so
          		// String.format returns it as is; a time of 123456 ms gives
          		// /sdcard/DCIM/HairStudio/Photos/StudioPhoto123456.jpg.
          		String fname = String.format("/sdcard/DCIM/HairStudio/Photos/StudioPhoto" + System.currentTimeMillis() + ".jpg",System.currentTimeMillis());
          		FileOutputStream fos=null;
          		try {
          			fos=new FileOutputStream(fname);
          			photopath=fname;
          			fos.write(snapjpeg);
          			fos.close();
          		}
          		catch (java.io.IOException e) {
          			Log.e("PictureDemo", "Exception in photoCallback", e);
          			try { if (fos!=null) fos.close(); } catch (java.io.IOException e1) { }
          		}
        	// Restarts the preview that takePicture stopped before leaving the camera layout.
        	camera.startPreview();
          // The home layout holds the gallery, overlay and buttons that wigScreen looks up next.
          setContentView(R.layout.home);
          // snapjpeg holds the JPEG passed to photoCallback for this shot.
          photo = BitmapFactory.decodeByteArray(snapjpeg, 0, snapjpeg.length);
  		    // Turning by 90 degrees makes the landscape capture upright in portrait and swaps its
  		    // sides, so a 640 by 480 image becomes 480 by 640.
  		    Matrix matrix = new Matrix();
			matrix.postRotate(90);
			photo = Bitmap.createBitmap(photo, 0, 0,
			photo.getWidth(), photo.getHeight(), matrix, true);
			wigScreen();
			}
  		});
		          snapreject = (Button) findViewById(R.id.snapreject);
				         snapreject.setVisibility(View.GONE);  
				         snapreject.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
						Toast.makeText(CameraDemo.this, "Snap Rejected ", Toast.LENGTH_SHORT).show();
		  		        // Reject discards nothing on disk, because photoCallback only writes
		  		        // Temp.jpg; it just restores the Snap button and restarts the preview for
		  		        // another shot.
		  		        snapaccept = (Button) findViewById(R.id.snapaccept);
					     snapaccept.setVisibility(View.GONE);			
					     snapreject = (Button) findViewById(R.id.snapreject);
					      snapreject.setVisibility(View.GONE);	
		 			     snap = (Button) findViewById(R.id.snap);
					        snap.setVisibility(View.VISIBLE);	
		 			    	camera.startPreview();
	    			}
	    	});

     }
	
	/**
	 * Back is consumed here and opens the options dialog instead of finishing the activity; other
	 * keys go to the default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK ) {
		     
		      OptionsDialog();
		      return true;
		    }
		    return super.onKeyDown(keyCode, event);
		  }
	
	    private void takePicture() {
	        // Only the JPEG callback is given; passing null for the shutter and raw callbacks
	        // skips those stages.
	        camera.takePicture(null, null, photoCallback);
	    }
	  /**
	   * Runs when the JPEG is ready: the bytes are kept in snapjpeg for Accept and a copy is
	   * written to Temp.jpg off the UI thread.
	   */
	  Camera.PictureCallback photoCallback=new Camera.PictureCallback() {
	        public void onPictureTaken(byte[] d, Camera camera) {
	        	snapjpeg=d;
	        	new SavePhotoTask().execute(d);        	
	        }
	    };
	    
 	    /**
 	     * Writes to the fixed Temp.jpg name, so each shot overwrites the last; it returns null and
 	     * has no post-execute step.
 	     */
 	    class SavePhotoTask extends AsyncTask<byte[], String, String> {
	        
	        protected String doInBackground(byte[]... jpeg) {
	    		// The path has no format specifiers, so the time argument has no effect on the
	    		// name.
	    		String fname = String.format("/sdcard/DCIM/HairStudio/Temp/Temp.jpg",System.currentTimeMillis());
	    		FileOutputStream fos=null;
	    		try 
	    		{
	    			fos=new FileOutputStream(fname);
	    			
	    			fos.write(jpeg[0]);
	    			fos.close();
	    		}
	    		catch (java.io.IOException e) {
	    			Log.e("PictureDemo", "Exception in photoCallback", e);
	    			try { if (fos!=null) fos.close(); } catch (java.io.IOException e1) { }
	    		}
	            return(null);
	        }
	    }
	    
	    /**
	     * Ties the camera to the life of the preview surface: opened when the surface appears,
	     * configured and started when its size is known, released when it goes away.
	     */
	    SurfaceHolder.Callback surfaceCallback=new SurfaceHolder.Callback()     {
	        public void surfaceCreated(SurfaceHolder holder) {
	            // Camera.open with no argument opens the default back camera; it throws if the
	            // camera is held elsewhere.
	            camera=Camera.open();
	            Camera.Parameters params = camera.getParameters();
	            // The orientation key is passed as a raw string parameter to the camera driver.
	            params.set("orientation", "landscape");
	            camera.setParameters(params);
	            try {
	                camera.setPreviewDisplay(previewHolder);
	                
	            }
	            catch (Throwable t) { 
	                Log.e("PictureDemo-surfaceCallback" , "Exception in setPreviewDisplay()", t); 
	               Toast.makeText(CameraDemo.this, t.getMessage(), Toast.LENGTH_LONG).show();
	            }
	        }
	        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) { 
	            Camera.Parameters parameters=camera.getParameters();
	            // Sets JPEG as the picture format so photoCallback receives bytes that
	            // BitmapFactory can decode.
	            parameters.setPictureFormat(PixelFormat.JPEG);
	            parameters.set("orientation", "landscape");
	            camera.setParameters(parameters);
	            camera.startPreview();
	        }
	        public void surfaceDestroyed(SurfaceHolder holder) {
	            // Stopping and releasing here frees the camera for other apps; camera is set to
	            // null so no later call uses a released object.
	            camera.stopPreview();
	        	camera.release();
	            camera=null; 
	
	        }
	    };
	    /**
	     * Shows photo as the background, with the chosen hair style drawn over it in layontop.
	     */
	    public void wigScreen()
	    {
	    	// Shows the full-screen ad requested earlier each time the style screen opens.
	    	fsAdView.displayRequestedAd();
	    	 layontop= (RelativeLayout)	findViewById(R.id.RelativeLayout2);
	      getpic1();
	    	lay	=	(RelativeLayout)	findViewById(R.id.RelativeLayout1);
			footer	=	(ImageView)	findViewById(R.id.imageView1);
			footer.setVisibility(View.INVISIBLE);
			// Wrapping photo in a drawable makes it the whole background of lay, stretched to the
			// size of the layout.
			Drawable d = new BitmapDrawable(photo);
			lay.setBackgroundDrawable(d);
			 setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		     final Gallery g = (Gallery) findViewById(R.id.gallery);
		     // Gallery positions 0 to 29 match the thirty hair styles held by ImageAdapter.
		     g.setAdapter(new ImageAdapter(this));
		     g.setVisibility(View.VISIBLE);
		     home = (Button) findViewById(R.id.home);
		     // Home starts hidden and is shown only while the options box is checked.
		     home.setVisibility(View.INVISIBLE);
		     home.setOnClickListener(new OnClickListener() {
			    	public void onClick(View v) {
				     g.setVisibility(View.INVISIBLE);
			    		options.setChecked(false);
			    		options.setVisibility(View.INVISIBLE);
			    		home.setVisibility(View.INVISIBLE);
			    		screenshot.setVisibility(View.INVISIBLE);
			    		HomeScreen();

			    	}
			    });
		     screenshot = (Button) findViewById(R.id.takescreenshot);
		     screenshot.setOnClickListener(new OnClickListener() {
			    	public void onClick(View v) {
			    		Toast.makeText(CameraDemo.this, "Saving ScreenShot to Gallery ", Toast.LENGTH_SHORT).show();
			    		// main_layout is the view drawn into the screenshot.
			    		View w =findViewById(R.id.main_layout);
			  		    home.setVisibility(View.INVISIBLE);
			    		screenshot.setVisibility(View.INVISIBLE);
			  		    options.setVisibility(View.INVISIBLE);
			  		    footer	=	(ImageView)	findViewById(R.id.imageView1);
			  		    footer.setVisibility(View.VISIBLE);
					     g.setVisibility(View.INVISIBLE);
			  		  // The controls are hidden and the footer shown before getDrawingCache, so
			  		  // the saved image holds the photo, overlay and footer but not the buttons or
			  		  // gallery.
			  		  w.setDrawingCacheEnabled(true);
			  		  Bitmap bitmap=w.getDrawingCache();	

			    	    	String fname = String.format("/sdcard/DCIM/HairStudio/ScreenShots/ScreenShot" + System.currentTimeMillis() + ".png",System.currentTimeMillis());
						    // The gallery and options come back right after the bitmap has been
						    // taken; home and screenshot stay hidden until options is toggled
						    // again.
						    options.setVisibility(View.VISIBLE);
						     g.setVisibility(View.VISIBLE);
						    footer.setVisibility(View.INVISIBLE);
			    	    	try {
					    	    FileOutputStream out = new FileOutputStream(fname);
					    	    // Written as JPEG at quality 90 whatever the file extension.
					    	    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);   
					    	    out.close();
			    	    }
			    	    	catch (Exception e) {
			    	    		Toast.makeText(CameraDemo.this, "Unable to Save ScreenShot", Toast.LENGTH_LONG).show();
			    	    	}    
			    	}
			    });
			   
			     // Toggles the home and screenshot buttons together with the check state.
			     options = (CheckBox) findViewById(R.id.widget35);
			     options.setVisibility(View.VISIBLE);
			     options.setOnClickListener(new OnClickListener() {
				    	public void onClick(View v) {
				    	if(options.isChecked())
				    	{
				    		 home.setVisibility(View.VISIBLE);
				    		screenshot.setVisibility(View.VISIBLE);
				    	}
				    		if(!options.isChecked())
					    	{
				    		 home.setVisibility(View.INVISIBLE);
					    		 screenshot.setVisibility(View.INVISIBLE);
					    	}
				    	}});
			    
	    g.setOnItemClickListener(new OnItemClickListener() {
	          public void onItemClick(AdapterView parent, View v, int position, long id) {
	        	  // Positions are zero-based and style numbers start at 1, so a tap on position 4
	        	  // gives style 5 and sets the overlay to h5; a position outside 0 to 29 matches
	        	  // no branch and leaves the overlay unchanged.
	        	  int style = position + 1;
	        	  if (style == 1) 
		    		{
		    			layontop.setBackgroundResource(R.drawable.h1);
		    		}
		    		if (style == 2) 
		    		{
		    			layontop.setBackgroundResource(R.drawable.h2);
		    		}
		    		if (style == 3) 
		    		{
		    			layontop.setBackgroundResource(R.drawable.h3);
		    		}
		    		if (style == 4) 
		    		{
		    			layontop.setBackgroundResource(R.drawable.h4);
		    		}
		    		if (style == 5) 
		    		{
		    			layontop.setBackgroundResource(R.drawable.h5);
		    		}
		    		if (style == 6) 
		    		{
		    			layontop.setBackgroundResource(R.drawable.h6);
		    		}
		    		if (style == 7) 
		    		{
		    			layontop.setBackgroundResource(R.drawable.h7);
		    		}
		    		if (style == 8) 
		    		{
		    			layontop.setBackgroundResource(R.drawable.h8);
		    		}
		    		if (style == 9) 
		    		{
		    			layontop.setBackgroundResource(R.drawable.h9);
		    		}
		    		if (style == 10) 
		    		{
		    			layontop.setBackgroundResource(R.drawable.h10);
		    		}
		    		if (style == 11) 
		    		{
		    			layontop.setBackgroundResource(R.drawable.h11);
		    		}
		    		if (style == 12) 
		    		{
		    			layontop.setBackgroundResource(R.drawable.h12);
		    		}
		    		if (style == 13) 
		    		{
		    			layontop.setBackgroundResource(R.drawable.h13);
		    		}
		    		if (style == 14) 
		    		{
		    			layontop.setBackgroundResource(R.drawable.h14);
		    		}
		    		if (style == 15) 
		    		{
		    			layontop.setBackgroundResource(R.drawable.h15);
		    		}
		    		if (style == 16) 
		    		{
		    			layontop.setBackgroundResource(R.drawable.h16);
		    		}
		    		if (style == 17) 
		    		{
		    			layontop.setBackgroundResource(R.drawable.h17);
		    		}
		    		if (style == 18) 
		    		{
		    			layontop.setBackgroundResource(R.drawable.h18);
		    		}
		    		if (style == 19) 
		    		{
		    			layontop.setBackgroundResource(R.drawable.h19);
		    		}
		    		if (style == 20) 
		    		{
		    			layontop.setBackgroundResource(R.drawable.h20);
		    		}
		    		if (style == 21) 
		    		{
		    			layontop.setBackgroundResource(R.drawable.h21);
		    		}
		    		if (style == 22) 
		    		{
		    			layontop.setBackgroundResource(R.drawable.h22);
		    		}
		    		if (style == 23) 
		    		{
		    			layontop.setBackgroundResource(R.drawable.h23);
		    		}
		    		if (style == 24) 
		    		{
		    			layontop.setBackgroundResource(R.drawable.h24);
		    		}
		    		if (style == 25) 
		    		{
		    			layontop.setBackgroundResource(R.drawable.h25);
		    		}
		    		if (style == 26) 
		    		{
		    			layontop.setBackgroundResource(R.drawable.h26);
		    		}
		    		if (style == 27) 
		    		{
		    			layontop.setBackgroundResource(R.drawable.h27);
		    		}
		    		if (style == 28) 
		    		{
		    			layontop.setBackgroundResource(R.drawable.h28);
		    		}
		    		if (style == 29) 
		    		{
		    			layontop.setBackgroundResource(R.drawable.h29);
		    		}
		    		if (style == 30) 
		    		{
		    			layontop.setBackgroundResource(R.drawable.h30);
		    		}	
		    		
		    		
		    		// For positions 5, 17, 18, 20 and 24 to 29, styles h6, h18, h19, h21 and h25
		    		// to h30, the support dialog opens after the overlay has already been applied.
		    		if ((position==5) || (position==17) || (position==18) || (position==20) || (position>=24))
		    		{
		    			SupportDialog();
		    		}
		    		
				}
	      });
		    
		    // A long press on the gallery opens the context menu built in onCreateContextMenu.
		    registerForContextMenu(g);	    
		    if (snaploadedfromgallery==0)
		    getpic1();
	    }
	  
		public void getpic1()
		{
			
		}
	  
	  @Override
	  public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo info) {
		   // Every registered view gets the same single-item menu, titled from a string resource.
		   menu.add(R.string.gallery_2_text);
		  }
	    
	    private void showToast(Context context, String msg) {
			Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
		}
	    
	    public void OptionsDialog()
	    {
	    	  // The empty frame is set as the dialog view; the dialog's content is its title and
	    	  // three buttons.
	    	  FrameLayout fl = new FrameLayout(this);
			  new AlertDialog.Builder(this)
			  .setView(fl)
			  .setTitle("Options")
						.setNeutralButton("Buy Pro-Version", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface d, int which) {
								d.dismiss();
								Uri marketUri = Uri.parse("http://www.studio-maker.example");
								Intent intent = new Intent(Intent.ACTION_VIEW, marketUri);
								// Starting the viewer stops this activity, and onStop then
								// releases the wake lock and ends the process.
								startActivity(intent);
							}}
							 )
							 .setPositiveButton("HairStudio Man Free", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface d, int which) {
										d.dismiss();
										Uri marketUri = Uri.parse("http://market.android.com/search?q=pname: com.zennorio.hairstudioman");
										Intent intent = new Intent(Intent.ACTION_VIEW, marketUri);
										startActivity(intent);
									}}
									)
						.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface d, int which) {
									d.dismiss();
								  // System.exit ends the process at once, with exit status 1.
								  System.exit(1);
								  }
							})
						.create().show();
			  // The toast is shown as soon as the dialog opens, not after it closes.
			  Toast.makeText(getBaseContext(),"Press Back to Resume", Toast.LENGTH_LONG).show();
			  
	    }

	    public void SupportDialog()
	    {
	    	  // Opened from a tap on some styles in wigScreen; Cancel only dismisses, leaving the
	    	  // chosen style on screen.
	    	  FrameLayout fl = new FrameLayout(this);
			  new AlertDialog.Builder(this)
			  .setView(fl)
			  .setTitle("Please Support Us !!!")
						.setNeutralButton("Buy Pro-Version", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface d, int which) {
								d.dismiss();
								Uri marketUri = Uri.parse("http://market.android.com/search?q=pname: com.zennorio.hairstudiopro");
								Intent intent = new Intent(Intent.ACTION_VIEW, marketUri);
								startActivity(intent);
								 // The store viewer is started and the process is then ended
								 // straight away.
								 System.exit(1);
							}}
							 )
						.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface d, int which) {
									d.dismiss();
								  }
							})
						.create().show();
	    }


	    public void UploadNameDialog()
	    {
	    	  FrameLayout fl = new FrameLayout(this);
	          final EditText input = new EditText(this);	
	          input.setGravity(Gravity.TOP);
	          // The input box is as wide as the frame and 80 pixels tall.
	          fl.addView(input, new FrameLayout.LayoutParams(
	        		  FrameLayout.LayoutParams.FILL_PARENT,80));
	          input.setText("");
			  new AlertDialog.Builder(this)
			  .setView(fl)
			  .setTitle("Enter Your Name")
						.setPositiveButton("OK", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface d, int which) {
								d.dismiss();
						        // Storing the name then opening the comment dialog chains the two
						        // steps; Cancel ends the chain with file2upload still set and
						        // nothing sent.
						        playersname	=	input.getText().toString();
						        UploadCommentDialog();
							}}
							 )
						.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface d, int which) {
									d.dismiss();
								   
								  }
							})
						.create().show();
	    }
	    
	    public void UploadCommentDialog()
	    {
	    	 
	    	 // fl is final so the OK handler can use its window token to hide the soft keyboard.
	    	 final FrameLayout fl = new FrameLayout(this);
	            final EditText input = new EditText(this);
		        input.setGravity(Gravity.TOP);
		        fl.addView(input, new FrameLayout.LayoutParams(
		        		  FrameLayout.LayoutParams.FILL_PARENT,
		        		  FrameLayout.LayoutParams.WRAP_CONTENT));
		        // Three lines tall so a longer comment is visible while typing.
		        input.setLines(3);
		          input.setText("");
		          
			  new AlertDialog.Builder(this)
			  .setView(fl)
			  .setTitle("Enter Comments")
						.setPositiveButton("OK", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface d, int which) {
								InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
									 // The keyboard is hidden before the dialog is dismissed,
									 // while fl still has a window token.
									 imm.hideSoftInputFromWindow(fl.getWindowToken(), 0);
								d.dismiss();
								// comment must be set before the thread starts, because addtodb
								// reads the static field.
								comment	=	input.getText().toString();
								// The file is sent before the database entry is posted, off the UI
								// thread. addtodb then reads file2upload and the name and comment
								// collected in these two dialogs; a file that was not sent is not
								// posted, and the screen goes home.
								new Thread(new Runnable() {
									public void run() {
										final boolean uploaded = uploadimage();
										if (uploaded)
											addtodb();
										runOnUiThread(new Runnable() {
											public void run() {
												if (uploaded)
													Toast.makeText(CameraDemo.this, "!!! ScreenShot Uploaded !!!", Toast.LENGTH_LONG).show();
												else
													HomeScreen();
											}
										});
									}
								}).start();
							}}
							 )
						.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface d, int which) {
									d.dismiss();
								   
								  }
							})
						.create().show();
	    }

	    public void showSSGallery() {
	     	
	    	   Toast.makeText(getBaseContext(),"Tap Photo to Centre ", Toast.LENGTH_LONG).show();
	 	     // The adapter and the tap handler both read the ScreenShots folder, once each.
	 	     final Gallery g = (Gallery) findViewById(R.id.gallery);
	 	     g.setAdapter(new ScreenShotAdapter(this, ReadScreenShots()));	    	 
	 	     g.setVisibility(View.VISIBLE);
	 	    g.setOnItemClickListener(new OnItemClickListener() {
		          public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		          // Taps do nothing unless the upload button has armed uploadtowebsite.
		          if (uploadtowebsite	==	1)
		          {
		        	// The dialog does not block, so the code below has set file2upload and hidden
		        	// the gallery before the user can press OK.
		        	UploadNameDialog();  
		    	        List<String> tFileList = new ArrayList<String>();
		    	        File f = new File("/sdcard/DCIM/HairStudio/ScreenShots");
		                // The tapped position is mapped back to a file through a new listing,
		                // which must keep the order that ReadScreenShots gave the adapter.
		                File[] files = f.listFiles();
		                for(int i=0;i<files.length;i++)
		                {
		                 File file = files[i];
		    	          tFileList.add(file.getPath());
		    	  file2upload	=	files[position].toString();
		 	       g.setVisibility(View.INVISIBLE);
		 	       uploadtowebsite	=	0;
		                }
		          }
		           
		          }
	 	    });	  
	 	    // Home, upload and view-website start hidden and appear only while the options box is
	 	    // checked.
	 	    home = (Button) findViewById(R.id.home);
	 	    home.setVisibility(View.INVISIBLE);
				home.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						Toast.makeText(CameraDemo.this, "Going Home ", Toast.LENGTH_SHORT).show();
					  	home.setVisibility(View.INVISIBLE);
					  	options.setVisibility(View.INVISIBLE);
    		    		options.setChecked(false);
    		    		upload.setVisibility(View.INVISIBLE);
    		    		viewwebsite.setVisibility(View.INVISIBLE);
    					g.setVisibility(View.INVISIBLE);
    					HomeScreen();   
    					
		    		  }
			        });
				  	    // Arms the next gallery tap for upload and clears any earlier choice.
				  	    upload = (Button) findViewById(R.id.upload);
				  	    upload.setVisibility(View.INVISIBLE);
				  	    upload.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Toast.makeText(CameraDemo.this, "Tap Photo to Upload it ", Toast.LENGTH_LONG).show();
							  	upload.setVisibility(View.INVISIBLE);
							  	viewwebsite.setVisibility(View.INVISIBLE);
			    		        options.setVisibility(View.INVISIBLE);
			    		        options.setChecked(false);
			    		        uploadtowebsite	=	1;
			    		        file2upload	=	null;
			
			    		  }
				        });
				  	    // Hides the controls and gallery before viewwebsite brings up the web
				  	    // view.
				  	    viewwebsite = (Button) findViewById(R.id.viewwebsite);
				  	  viewwebsite.setVisibility(View.INVISIBLE);
				  	    viewwebsite.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								Toast.makeText(CameraDemo.this, "Going to HairStudio Website", Toast.LENGTH_SHORT).show();
								upload.setVisibility(View.INVISIBLE);
							  	viewwebsite.setVisibility(View.INVISIBLE);
			    		        options.setVisibility(View.INVISIBLE);
			    		        options.setChecked(false);
			    		        g.setVisibility(View.INVISIBLE);
			    		        viewwebsite(); 
			    		  }
				        });
		     // Toggles home, upload and view-website together with the check state.
		     options = (CheckBox) findViewById(R.id.widget35);
		     options.setVisibility(View.VISIBLE);
		     options.setOnClickListener(new OnClickListener() {
			    	public void onClick(View v) {
			    	if(options.isChecked())
			    	{
			    		 home.setVisibility(View.VISIBLE);
			    		 upload.setVisibility(View.VISIBLE);
			    		 viewwebsite.setVisibility(View.VISIBLE);
			    	}
			    		if(!options.isChecked())
				    	{
			    		 home.setVisibility(View.INVISIBLE);
			    		 upload.setVisibility(View.INVISIBLE);
			    		 viewwebsite.setVisibility(View.INVISIBLE);
				    	}
			    	}});  
		
		        }
	    /**
	     * Returns the path of every file in ScreenShots in the order listFiles gives;
	     * File.listFiles makes no promise about that order.
	     */
	    private List<String> ReadScreenShots()
	    {
	    	 List<String> tFileList = new ArrayList<String>();
	    	File f = new File("/sdcard/DCIM/HairStudio/ScreenShots");
            File[] files = f.listFiles();
             for(int i=0;i<files.length;i++)
             {
              File file = files[i];
	          tFileList.add(file.getPath());
             }
	    	return tFileList;
	    }
	    
	    /**
	     * Takes an int, so it is a separate overload; the adapters pass the int array
	     * R.styleable.Gallery1 and so reach the platform method that takes an array, not this one.
	     */
	    public TypedArray obtainStyledAttributes(int theme) {
	    	return null;
	    }
	    
	    
	    /**
	     * Feeds the style gallery from thirty drawable ids; position n shows style n plus 1,
	     * matching the click handler in wigScreen.
	     */
	    public class	ImageAdapter	extends	BaseAdapter {
	    	private	Integer[]	mImageIds = {
	    			R.drawable.h1, R.drawable.h2, R.drawable.h3, R.drawable.h4, R.drawable.h5,
	    			R.drawable.h6, R.drawable.h7, R.drawable.h8, R.drawable.h9, R.drawable.h10,
	    			R.drawable.h11, R.drawable.h12, R.drawable.h13, R.drawable.h14, R.drawable.h15,
	    			R.drawable.h16, R.drawable.h17, R.drawable.h18, R.drawable.h19, R.drawable.h20,
	    			R.drawable.h21, R.drawable.h22, R.drawable.h23, R.drawable.h24, R.drawable.h25,
	    			R.drawable.h26, R.drawable.h27, R.drawable.h28, R.drawable.h29, R.drawable.h30
	    	};
	  	  	private	Context	mContext;
	    	int	mGalleryItemBackground;

	    	public ImageAdapter(Context c) {
	    		mContext = c;
	    		 // Reads the gallery item background from the Gallery1 styleable; the typed array
	    		 // is recycled once the id has been copied out.
	    		 TypedArray	attr = obtainStyledAttributes(R.styleable.Gallery1);
	    	       mGalleryItemBackground = attr.getResourceId(R.styleable.Gallery1_android_galleryItemBackground, 0);
	    	        attr.recycle();
	    	   	}

	    	public int getCount() {
	    		return mImageIds.length;
	    	}

	    	public Object getItem(int position) {
	    		// The position itself serves as both item and id.
	    		return position;
	    	}

	    	public long getItemId(int position) {
	        return position;
	    	}

	    	public View getView(int position, View convertView, ViewGroup parent) {
	    		// A new ImageView is built on every call and convertView is not reused.
	    		ImageView i = new ImageView(mContext);
	        		i.setImageResource(mImageIds[position]);
	        		 i.setScaleType(ImageView.ScaleType.FIT_XY);	    	 
	        		// Items are half the screen wide and a third high with integer division, so a
	        		// 480 by 800 screen gives 240 by 266 pixels.
	        		i.setLayoutParams(new Gallery.LayoutParams(screenwidth/2, screenheight/3));
	        		 i.setBackgroundResource(mGalleryItemBackground);
	        		return i;
	        	}
	    	    
	    }
	    
	    
	    /**
	     * Feeds the screenshot gallery from a list of file paths, with each item the size of the
	     * whole screen.
	     */
	    public class	ScreenShotAdapter	extends	BaseAdapter {
	  	  	private	Context	mContext;
	  	  	private	List<String>	FileList;
	    	int	mGalleryItemBackground;
	    	public ScreenShotAdapter(Context c,List<String>	fList) {
	    		mContext = c;
	    		FileList=fList;
	    		 TypedArray	attr = obtainStyledAttributes(R.styleable.Gallery1);
	    	       mGalleryItemBackground = attr.getResourceId(R.styleable.Gallery1_android_galleryItemBackground, 0);
	    	       // An empty list still builds the adapter; the toast only tells the user how to
	    	       // fill it.
	    	       if (FileList.size() == 0) {
	    	        	Toast.makeText(getBaseContext(),"HairStudio ScreenShot Gallery is empty Please Tap TakeSnap From HomeScreen", Toast.LENGTH_LONG).show();
	    	      }
	    	        attr.recycle();
	    	   	}

	    	public int getCount() {
	    		return FileList.size();
	    	}

	    	public Object getItem(int position) {
	    		return position;
	    	}

	    	public long getItemId(int position) {
	        return position;
	    	}

	    	public View getView(int position, View convertView, ViewGroup parent) {
	    		ImageView i = new ImageView(mContext);
	            // The file is decoded at full size on each call, so scrolling decodes again.
	            Bitmap bm = BitmapFactory.decodeFile(FileList.get(position).toString());
	    		i.setImageBitmap(bm);
	    		i.setLayoutParams(new Gallery.LayoutParams(screenwidth, screenheight));
	    		i.setScaleType(ImageView.ScaleType.FIT_XY);	    	 
	    		i.setBackgroundResource(mGalleryItemBackground);
	    		return i;
	    	 }
	  	}		
	    
	    
	    /**
	     * Lists saved photos. A tap loads it into photo and opens the style screen.
	     */
	    public void showLSGallery() {
	     	
 	     // The same gallery view serves the photo, screenshot and style screens; each replaces its
 	     // adapter and tap listener.
 	     final Gallery g = (Gallery) findViewById(R.id.gallery);
 	    g.setVisibility(View.VISIBLE);
 	     g.setAdapter(new PhotoAdapter(this, ReadPhotos()));	    	 
 	     Toast.makeText(this, "Tap Photo to choose it", Toast.LENGTH_SHORT).show();
 	     g.setOnItemClickListener(new OnItemClickListener() {
	          public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
	       	   // A tap is taken only while no stored photo has been picked yet; the first pick
	       	   // sets the flag to 1.
	       	   if (snaploadedfromgallery	==	0)
				{
	          	        List<String> tFileList = new ArrayList<String>();
	 
	          	        File f = new File("/sdcard/DCIM/HairStudio/Photos");
	                        // The position tapped in the gallery indexes this fresh listing. That
	                        // works only while listFiles returns the same order it returned to
	                        // ReadPhotos when the adapter was built.
	                        File[] files = f.listFiles();
	                        for(int i=0;i<files.length;i++)
	                        {
	                            File file = files[i];
	          	          tFileList.add(file.getPath());
	          	// Every pass of the loop assigns the same position, so the last pass leaves lspath
	          	// and photo as the tapped photo.
	          	lspath=files[position].toString();
	 	           	         photo  = BitmapFactory.decodeFile(lspath);
	 	           	         Matrix matrix = new Matrix();
	 	         			matrix.postRotate(90);
	 	         			// Turned by 90 degrees in the same way as a camera shot, so the stored
	 	         			// picture shows upright in portrait.
	 	         			photo = Bitmap.createBitmap(photo, 0, 0,
	 	         			photo.getWidth(), photo.getHeight(), matrix, true);
	 	         				snaploadedfromgallery	=	1;
	                             // options here is the checkbox that this method set up below,
	                             // which is assigned before any tap can arrive.
	                             options.setChecked(false);
	                        }
					    	// Opens the style screen with photo now holding the picked picture.
					    	wigScreen();	
	          }
	          }
	    });	  
 	    // Home starts hidden and shows only while the options box is checked.
 	    home = (Button) findViewById(R.id.home);
 	    home.setVisibility(View.INVISIBLE);
		home.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Toast.makeText(CameraDemo.this, "Going Home ", Toast.LENGTH_SHORT).show();
	    		        options.setChecked(false);
				  	home.setVisibility(View.INVISIBLE);
						options.setVisibility(View.INVISIBLE);
						g.setVisibility(View.INVISIBLE);
								HomeScreen();   
							
						}
				    });
		     // Toggles only the home button, as this screen has no upload or website controls.
		     options = (CheckBox) findViewById(R.id.widget35);
		     options.setVisibility(View.VISIBLE);
		     options.setOnClickListener(new OnClickListener() {
			    	public void onClick(View v) {
			    	if(options.isChecked())
			    	{
			    		 home.setVisibility(View.VISIBLE);

			    	}
			    		if(!options.isChecked())
				    	{
			    		 home.setVisibility(View.INVISIBLE);
				    	}
			    	}});
		        }
	    /**
	     * Returns the path of every file in Photos in listFiles order; both this list and the tap
	     * handler rely on that same order.
	     */
	    private List<String> ReadPhotos()
	    {
	    	 List<String> tFileList = new ArrayList<String>();
	    	File f = new File("/sdcard/DCIM/HairStudio/Photos");
            File[] files = f.listFiles();
             for(int i=0;i<files.length;i++)
             {
              File file = files[i];
	          tFileList.add(file.getPath());
             }
	    	return tFileList;
	    }
	    
	    public TypedArray obtainStyledAttributes1(int theme) {
	    	return null;
	    }
	    
	    
	    /**
	     * Feeds the photo gallery from file paths; each item is half the screen in both directions
	     * and shown rotated.
	     */
	    public class	PhotoAdapter	extends	BaseAdapter {
	  	  	private	Context	mContext;
	  	  	private	List<String>	FileList;
	    	int	mGalleryItemBackground;
	    	public PhotoAdapter(Context c,List<String>	fList) {
	    		mContext = c;
	    		FileList=fList;
	    		 TypedArray	attr = obtainStyledAttributes(R.styleable.Gallery1);
	    	       mGalleryItemBackground = attr.getResourceId(R.styleable.Gallery1_android_galleryItemBackground, 0);
	    	       if (FileList.size() == 0) {
	    	        	Toast.makeText(getBaseContext(),"HairStudio Snap Gallery is Empty Please Tap TakeSnap From HomeScreen", Toast.LENGTH_LONG).show();
	    	      }
	    	        attr.recycle();
	    	   	}

	    	public int getCount() {
	    		return FileList.size();
	    	}

	    	public Object getItem(int position) {
	    		return position;
	    	}

	    	public long getItemId(int position) {
	        return position;
	    	}
	    	
	    	public String getItemString(String arse) {
	    		return arse;
	    	}
	    	public View getView(int position, View convertView, ViewGroup parent) {
	    		ImageView i = new ImageView(mContext);
	            Bitmap bm = BitmapFactory.decodeFile(FileList.get(position).toString());
	            Matrix matrix = new Matrix();
	    		matrix.postRotate(90);
	    		// Stored photos are turned 90 degrees to show upright in portrait, in the same way
	    		// as photo.
	    		Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0,
	    		bm.getWidth(), bm.getHeight(), matrix, true);		
	    		i.setImageBitmap(resizedBitmap);
	    		// With a 480 by 800 screen each item is 240 by 400 pixels, and FIT_XY stretches
	    		// the turned bitmap to fill it.
	    		i.setLayoutParams(new Gallery.LayoutParams(screenwidth/2, screenheight/2));
	    		i.setScaleType(ImageView.ScaleType.FIT_XY);	    	 
	    		i.setBackgroundResource(mGalleryItemBackground);
	    	 return i;
	    	 }
		  	}		   
	    
	    	/**
	    	 * Any time the activity leaves the screen, including for a browser or store page
	    	 * started from a dialog, the wake lock is released and the process is ended, so static
	    	 * fields start fresh on the next launch.
	    	 */
	    	@Override
	    	  protected void onStop() {
	    	    super.onStop();
	    	    wl.release();
	    	    System.exit(1);
	    	  }
	    	
	    	private void viewwebsite() {
	
	              // The web view sits in the current layout and is made visible over it.
	              final WebView wv = (WebView) findViewById(R.id.link4_view);
	              wv.setVisibility(View.VISIBLE);
	              wv.setWebChromeClient(new WebChromeClient());
	              wv.getSettings().setJavaScriptEnabled(true);
	                wv.getSettings().setSupportZoom(true);
	                wv.getSettings().setUseWideViewPort(true);
	                // 48 sets the starting zoom to 48 percent, and the wide viewport lets the page
	                // lay out at its own width.
	                wv.setInitialScale(48);
	              wv.loadUrl(site + "/oc-content/themes/modern/hairstudiohome.php?viewss=1");
	              // Back hides the web view and returns to the home screen.
	              back = (Button) findViewById(R.id.back);
	              back.setVisibility(Button.VISIBLE);
	              back.setOnClickListener(new View.OnClickListener() {
	                  public void onClick(View v) {
	                	  Toast.makeText(CameraDemo.this, "Going Home ", Toast.LENGTH_SHORT).show();
	                	  wv.setVisibility(View.INVISIBLE);
	                	  back.setVisibility(View.INVISIBLE);
	                      HomeScreen();
	                  }
	              });
	          }
	      
	    	    /**
	    	     * Posts file2upload as multipart/form-data. The request is sent on the calling
	    	     * thread. Returns false when the file could not be sent.
	    	     */
	    	    private boolean	uploadimage()	{
	    			// The request body is a multipart form of one part: a boundary line, a header
	    			// naming field uploadedfile, a blank line, the file bytes, a line end, and the
	    			// closing boundary.
	    			HttpURLConnection conn	=	null;
	    			FileInputStream fileInputStream	=	null;
	    			String existingFileName	=	file2upload;
	    			String lineEnd = "\r\n";
	    			String twoHyphens = "--";
	    			// With this boundary the body starts with --***** and ends with --*****--,
	    			// each followed by CRLF.
	    			String boundary = "*****";
	    			int bytesRead, bytesAvailable, bufferSize;
	    			byte[] buffer;
	    			// Reads are capped at 1 MiB, 1048576 bytes, per chunk.
	    			int maxBufferSize = 1024*1024;
	    			String urlString = site + "/oc-content/themes/modern/hairstudiouploads.php";
	    				try
	    				{
	    					Log.e("MediaPlayer",	"Inside second Method");

	    					// Opening the file first means a missing file raises an IOException
	    					// before any connection is made.
	    					fileInputStream = new FileInputStream(new File(existingFileName) );
	    					URL url = new URL(urlString);
	    					conn = (HttpURLConnection) url.openConnection();
	    					conn.setDoInput(true);
	    					conn.setDoOutput(true);
	    					conn.setUseCaches(false);
	    					conn.setRequestMethod("POST");
	    					conn.setRequestProperty("Connection", "Keep-Alive");
	    					// The boundary in the header must match the one written into the body.
	    					conn.setRequestProperty("Content-Type", "multipart/form-data;boundary="+boundary);
	    					DataOutputStream dos = new DataOutputStream( conn.getOutputStream() );
	    					dos.writeBytes(twoHyphens + boundary + lineEnd);
	    					// The filename part carries the whole local path as stored in
	    					// file2upload.
	    					dos.writeBytes("Content-Disposition: form-data; name=\"uploadedfile\";filename=\"" + existingFileName +"\"" + lineEnd);
	    					dos.writeBytes(lineEnd);
	    					Log.e("MediaPlayer",	"Headers are written");
	    					// create a	buffer of maximum size


	    					bytesAvailable = fileInputStream.available();

	    					// The chunk size is what available reports, capped at 1 MiB; a
	    					// 300000-byte file fits in one 300000-byte buffer.
	    					bufferSize =	Math.min(bytesAvailable, maxBufferSize);
	    					buffer	=	new	byte[bufferSize];

	    					// read file and write it	into form...

	    					bytesRead	=	fileInputStream.read(buffer, 0, bufferSize);

	    					// The loop ends once read returns 0 or -1.
	    					while	(bytesRead > 0)
	    					{

	    						dos.write(buffer, 0, bufferSize);
	    						bytesAvailable=fileInputStream.available();
	    						bufferSize	=	Math.min(bytesAvailable, maxBufferSize);
	    						bytesRead	=	fileInputStream.read(buffer, 0, bufferSize);
	    					}

	    					// send	multipart	form	data necesssary after file data...

	    					dos.writeBytes(lineEnd);
	    					dos.writeBytes(twoHyphens	+	boundary	+	twoHyphens	+	lineEnd);

	    					// close streams
	    					Log.e("MediaPlayer",	"File is written");
	    					fileInputStream.close();

	    					dos.flush();
	    					dos.close();

	    				}	catch	(MalformedURLException e)
	    				{
	    					Log.e("MediaPlayer",	"error: "	+	e.getMessage(), e);
	    					// A false result makes the caller skip addtodb and go home.
	    					return	false;

	    				}	catch	(IOException e)
	    				{

	    					// This method runs on a worker thread, and a toast has to be shown on
	    					// the UI thread, so it is posted there.
	    					runOnUiThread(new Runnable() {
	    						public void run() {
	    							Toast.makeText(getBaseContext(),"Unable to Upload ScreenShot no Internet Connection Found", Toast.LENGTH_LONG).show();
	    						}
	    					});
	    					Log.e("MediaPlayer",	"error: "	+	e.getMessage(), e);
	    					return	false;
	    				}	finally
	    				{
	    					// The finally block closes the file on the error paths too; closing it
	    					// again after a normal close does nothing.
	    					try	{ if (fileInputStream != null) fileInputStream.close(); }	catch	(IOException e)	{ }
	    				}

	    	// The response is read after the body has been sent, and each line is only logged; an
	    	// error here still lets the method return true.
	    	try
	    	{
	    		DataInputStream	inStream	=	new	DataInputStream(	conn.getInputStream()	);
	    		String strContent	=	"";
	    		while	(( strContent	=	inStream.readLine()) != null)
	    		{
	    			Log.e("MediaPlayer", "Server Response"+strContent);
	    		}
	    		inStream.close();
	    	}
	    	catch	(IOException e)
	    	{
	    		Log.e("MediaPlayer",	"error: "	+	e.getMessage(),	e);
	    	}
	    	return	true;
	    	}

	    	
	    	 private	void	addtodb()	{
	  		  
		         HttpClient httpclient=new DefaultHttpClient();

                  try {
			              // Encoding replaces spaces with plus signs and escapes other reserved
			              // characters, so a comment of a b becomes a+b before going into the URL.
			              comment = URLEncoder.encode(comment, "utf-8");
			          } catch (UnsupportedEncodingException e1) {
			              e1.printStackTrace();
			          }
                  
                  try {
		              playersname = URLEncoder.encode(playersname, "utf-8");
		          } catch (UnsupportedEncodingException e1) {
		              e1.printStackTrace();
		          }
                TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                 // The country is the network ISO code from the telephony service, replacing the
                 // static default before it is encoded.
                 country = tm.getNetworkCountryIso();
                  try {
			              country = URLEncoder.encode(country, "utf-8");
			          } catch (UnsupportedEncodingException e1) {
			              e1.printStackTrace();
			          }
	              // The values travel as query parameters on the POST URL; the path parameter
	              // appends the absolute file2upload to a relative prefix, so
	              // /sdcard/DCIM/HairStudio/ScreenShots/S1.png becomes
	              // path=../../../oc-content/themes/modern/sdcard/DCIM/HairStudio/ScreenShots/S1.png.
	              HttpPost httppost=new HttpPost(site + "/oc-content/themes/modern/hairstudiouploadsdb.php?name="+playersname+"&comment="+comment+"&country="+country+"&path=../../../oc-content/themes/modern"+file2upload);
	              
	              try {
					// The response is not read; only protocol and I/O errors are printed.
					httpclient.execute(httppost);

	              } catch (ClientProtocolException e) {
	      	    	e.printStackTrace();
	      		} catch (IOException e) {
	      			e.printStackTrace();
	      		}
	              // This runs on the worker thread, so the home screen is rebuilt on the UI
	              // thread; on success this is the only return to home, since the caller then just
	              // shows a toast.
	              runOnUiThread(new Runnable() {
	                  public void run() {
	                      HomeScreen();
	                  }
	              });

	    	  }

	      	/**
	      	 * Overlay view added over the camera preview; it draws the mask image unscaled at the
	      	 * top-left corner.
	      	 */
	      	class DrawOnTop extends View {

	      		public DrawOnTop(Context context) {
	      			super(context);

	      		}

	      		@Override
	      		protected void onDraw(Canvas canvas) {

	      			// The mask is decoded from resources on every draw.
	      			Bitmap imgFrame = BitmapFactory.decodeResource(getResources(),R.drawable.mask);

	      			Paint pic =new Paint();
	      			canvas.drawBitmap(imgFrame, 0, 0, pic);
	      		
	      			// Called last, so anything the base view draws lands on top of the mask.
	      			super.onDraw(canvas);	
	      		}
	      	}
	    		
				@Override
				public boolean onOpenAllocationLoad(MobclixAdView adView, int code) {
					Log.v(TAG, "The ad request returned open allocation code: " + code);
					// Returns false and logs the code.
					return	false;
				}
				@Override
					public void onSuccessfulLoad(MobclixAdView view) {
						Log.v(TAG, "The ad request was successful!");
						// A banner that loaded is made visible; one that failed is set to GONE so
						// it takes up no layout space.
						view.setVisibility(View.VISIBLE);
					}
			
				@Override
					public void onFailedLoad(MobclixAdView view, int errorCode) {
						Log.v(TAG, "The ad request failed with error code: " + errorCode);
						view.setVisibility(View.GONE);
					}
			
				@Override
					public void onCustomAdTouchThrough(MobclixAdView bannerad, String string) {
						Log.v(TAG, "The custom ad responded with '" + string + "' when touched!"); 
					}
			
				@Override
					public void onAdClick(MobclixAdView adView) {
						Log.v(TAG, "Ad clicked!");
					}
				
				@Override
					public String keywords() {
						// Returning null gives the ad request no keywords or query text.
						return null;
					}
			
				@Override
					public String query() {
						return null;
					}

				@Override
				public void onDismissAd(MobclixFullScreenAdView full) {
					Log.v(TAG, "FSA dismiss ");
				}

				@Override
				public void onFailedLoad(MobclixFullScreenAdView full, int code) {
					Log.v(TAG, "FSA failed ");
				}

				@Override
				public void onFinishLoad(MobclixFullScreenAdView full) {
					   Log.v(TAG, "FSA loaded ");
				}

				@Override
				public void onPresentAd(MobclixFullScreenAdView full) {
					Log.v(TAG, "FSA present ");
					// Here this refers to the activity, which is a valid context for the toast
					// shown while the full-screen ad is up.
					Toast.makeText(this, "Press Back Button to Skip ad", Toast.LENGTH_SHORT).show();	
					}
				}
