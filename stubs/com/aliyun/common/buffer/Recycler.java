// Stands in for the Aliyun short-video SDK's buffer pool type (com.aliyun.common, not served here):
// takes back an object that is no longer used, so the pool can hand it out again.
package com.aliyun.common.buffer;

public interface Recycler<T> {
    void recycle(T object);
}
