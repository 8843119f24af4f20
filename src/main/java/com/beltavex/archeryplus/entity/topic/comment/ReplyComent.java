package com.beltavex.archeryplus.entity.topic.comment;

/**
 * The reply a comment page is about; no caller reads its parts.
 */
public class ReplyComent {
}
