// Stands in for the Aliyun short-video SDK's buffer pool type (com.aliyun.common, not served here):
// makes the pooled objects; the app's BitmapAllocator implements it.
package com.aliyun.common.buffer;

public interface Allocator<T> {

    /** @param old an object handed back to the pool, or null: reuse it or make a new one */
    T allocate(Recycler<T> recycler, T old);

    void recycle(T object);

    void release(T object);
}
