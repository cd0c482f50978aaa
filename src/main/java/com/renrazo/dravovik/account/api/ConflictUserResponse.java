package com.renrazo.dravovik.account.api;

/**
 * The answer to a ConflictUserRequest; {@code k} is the request, holding the answer's JSON.
 */
public class ConflictUserResponse extends com.bytedance.sdk.account.api.a.d<ConflictUserRequest> {
}
