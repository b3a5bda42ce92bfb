/*
 * Keeps bitmaps, keyed by string, in a disk-backed JPEG cache that is wiped once a stored
 * timestamp is a day old. The constructor opens the cache under mDiskCacheLock, clears the
 * starting flag and wakes any waiters. Reads and writes take the same lock, so a reader blocks
 * until setup has finished. Out-of-memory errors are reported and followed by a garbage-collection
 * request.
 */
package com.melvovan.classes;

import android.content.Context;
import android.graphics.Bitmap;

import com.melvovan.util.Utils;

import java.util.Date;

public class ImagesCache
{
	/**
	 * Process-wide instance returned by getInstance and created lazily on the first call.
	 */
	private static ImagesCache instance;
	/**
	 * Static flag read by getBitmapFromDiskCache; it stays true until a constructor has opened the
	 * cache.
	 */
	private static boolean mDiskCacheStarting = true;
	public DiskLruImageCache mDiskLruCache;
	private final Object mDiskCacheLock = new Object();
	
	public static synchronized ImagesCache getInstance(Context context)
	{
		if(instance == null)
		{
			instance = new ImagesCache(context);
		}
		return instance;
	}
	
	public ImagesCache(Context context)
	{
		synchronized (mDiskCacheLock)
		{
			// When the "cacheDate" preference counts as expired, a temporary cache is opened only
			// to clear its contents. The timestamp is then reset to now, so the next wipe comes a
			// day later.
			if(Utils.isExpiredOneDay(PreferenceManager.getInstance().getLongValue("cacheDate")))
			{
				mDiskLruCache = new DiskLruImageCache(context, Bitmap.CompressFormat.JPEG, 100);
				clearCache();
				// Nulling the field makes the check below open a fresh cache.
				mDiskLruCache = null;
				PreferenceManager.getInstance().setLongValue("cacheDate", new Date().getTime());
			}
			
			if(mDiskLruCache == null)
			{
				mDiskLruCache = new DiskLruImageCache(context, Bitmap.CompressFormat.JPEG, 100);
				mDiskCacheStarting = false;
				mDiskCacheLock.notifyAll();
			}
		}
	}
	
	public void addBitmapToCache(String url, Bitmap bitmap)
	{
		synchronized (mDiskCacheLock)
		{
			try
			{
				// Skips the write when the key is already stored, so an existing entry is never
				// overwritten.
				if (mDiskLruCache != null && mDiskLruCache.getBitmap(url) == null && bitmap != null)
				{
					mDiskLruCache.put(url, bitmap);
				}
			}
			catch (OutOfMemoryError e)
			{
				Utils.handleException(new Exception(e.getMessage()));
				System.gc();
			}
		}
	}
	
	public Bitmap getBitmapFromDiskCache(String data)
	{
		synchronized (mDiskCacheLock)
		{
			// Wait while disk cache is started from background thread
			while (mDiskCacheStarting)
			{
				try
				{
					mDiskCacheLock.wait();
				}
				catch (InterruptedException e)
				{
				}
			}
			// Gives at most two tries. The first OutOfMemoryError makes attemptsCount 1, which is
			// below 2, so the read is retried. A second one makes it 2 and breaks out, returning
			// null. Any other exception is logged and also returns null.
			int attemptsCount = 0;
			if (mDiskLruCache != null)
			{
				while (true)
				{
					try
					{
						return mDiskLruCache.getBitmap(data);
					}
					catch (OutOfMemoryError e)
					{
						Utils.handleException(new Exception(e.getMessage()));
						System.gc();
						attemptsCount++;
						Utils.setLog("ImagesCache", "getBitmapFromDiskCache", "Out of memory");
						if (attemptsCount < 2) continue;
					}
					catch (Exception e)
					{
						Utils.setLog("ImagesCache", "getBitmapFromDiskCache", e.getMessage());
					}
					break;
				}
			}
			return null;
		}
	}
	
	public void clearCache()
	{
		if(mDiskLruCache != null) mDiskLruCache.clearCache();
	}
}
