/*
 * Supplies ShareableBitmap buffers of one fixed size to the buffer recycler, handing back a
 * returned bitmap after reset rather than creating another. Releasing a sample recycles its
 * underlying data.
 */
package com.beltavex.archeryplus.ui.aliyun.media;

import com.aliyun.common.buffer.Allocator;
import com.aliyun.common.buffer.Recycler;

public class BitmapAllocator implements Allocator<ShareableBitmap> {

    /**
     * Every newly created bitmap uses this width and height.
     */
    private final int _Width;
    private final int _Height;

    public BitmapAllocator(int width, int height) {
        _Width = width;
        _Height = height;
    }

    @Override
    public ShareableBitmap allocate(Recycler<ShareableBitmap> recycler, ShareableBitmap old) {
        // Reuse the previous bitmap when one is handed back
        if (old != null) {
            // The returned object is reused as is, so it keeps the size it was created with.
            old.reset();
            return old;
        }
        else {
            return new ShareableBitmap(recycler,_Width,_Height);
        }
    }

    @Override
    public void release(ShareableBitmap sample) {
        // Recycles the sample's underlying data when the sample is released.
        sample.getData().recycle();
    }

    @Override
    public void recycle(ShareableBitmap obj) {

    }
}
