package com.appbrain.message;

import com.appbrain.b.h$a;
import com.appbrain.b.k;
import com.appbrain.b.l;
import com.appbrain.b.n;
import com.appbrain.b.s;

/**
 * Mutable counterpart of Response: setters and adders store values and presence bits, mergeFrom
 * copies what another Response has set, and buildUnchecked copies everything into a new Response.
 * Its bitField0_ has its own layout (0x01 info, 0x02 and 0x04 tags and labels owned by this
 * builder, 0x08 token, 0x10 timeMillis, 0x20 retries, 0x40 verbose), which buildUnchecked
 * translates. A list stays shared with other messages until ensureTagsIsMutable or
 * ensureLabelsIsMutable copies it, so the builder never appends to a list it does not own.
 */
public final class ResponseBuilder extends h$a implements ResponseOrBuilder {
  ResponseBuilder() {
  }
  
  private ResponseBuilder cloneBuilder() {
    // Copies by building a partial Response and merging it into a fresh builder; buildUnchecked
    // also drops this builder's list ownership bits.
    return new ResponseBuilder().mergeFrom(buildUnchecked());
  }
  
  // Copies of this builder.
  @Override
  public final com.appbrain.b.a$a a() { return cloneBuilder(); }
  
  @Override
  public final h$a b() { return cloneBuilder(); }
  
  @Override
  public final Object clone() { return cloneBuilder(); }
  
  private int bitField0_;
  
  
  
  private Info info =
      Info.getDefaultInstance();
  public final ResponseBuilder setInfo(Info value) {
    if (value == null) {
      throw new NullPointerException();
    }
    info = value;
    
    bitField0_ |= 0x00000001;
    return this;
  }
  
  private void ensureTagsIsMutable() {
    // Copies the list the first time this builder changes it, so a list taken from another message
    // or handed to a built Response is never altered.
    if (!((bitField0_ & 0x00000002) == 0x00000002)) {
      tags = new k(tags);
      bitField0_ |= 0x00000002;
     }
  }
  
  private l tags = k.a;
  private void ensureLabelsIsMutable() {
    if (!((bitField0_ & 0x00000004) == 0x00000004)) {
      labels = new k(labels);
      bitField0_ |= 0x00000004;
     }
  }
  
  private l labels = k.a;
  private Object token = "";
  private long timeMillis;
  public final ResponseBuilder setTimeMillis(long value) {
    // Builder bit 0x10 becomes 0x04 in the built Response.
    bitField0_ |= 0x00000010;
    timeMillis = value;
    
    return this;
  }
  
  /**
   * Reads 0x20 where Response.hasRetries reads 0x08, because the two list-ownership bits shift the
   * builder layout.
   */
  public final boolean hasRetries() { return ((bitField0_ & 0x00000020) == 0x00000020); }
  public final int getRetries() { return retries; }
  private int retries;
  public final ResponseBuilder setRetries(int value) {
    bitField0_ |= 0x00000020;
    retries = value;
    
    return this;
  }
  
  private boolean verbose;
  public final ResponseBuilder setVerbose(boolean value) {
    bitField0_ |= 0x00000040;
    verbose = value;
    
    return this;
  }
  
  @Override
  public final boolean e() {
    return true;
  }
  
  public final Response build() {
    Response result = buildUnchecked();
    // Response.e() returns true in every case, so s is never thrown here.
    if (!result.e()) {
      throw new s();
    }
    return result;
  }
  
  @Override
  public final n d() {
    return build();
  }
  
  public final ResponseBuilder mergeFrom(Response other) {
  
    // Merging the shared default adds nothing, so it returns at once.
    if (other == Response.getDefaultInstance()) return this;
    if (other.hasInfo()) {
      Info value = other.getInfo();
      // Merges only into an info that was set and is not the default; otherwise the incoming value
      // is taken as is.
      if (((bitField0_ & 0x00000001) == 0x00000001) &&
          info != Info.getDefaultInstance()) {
        info =
          Info.newBuilder(info).mergeFrom(value).buildPartial();
      } else {
        info = value;
      }
  
      bitField0_ |= 0x00000001;
    }
    if (!other.tags.isEmpty()) {
      // An empty list here adopts other's list object without copying and clears the ownership
      // bit, so a later add copies it first.
      if (tags.isEmpty()) {
        tags = other.tags;
        bitField0_ = (bitField0_ & ~0x00000002);
      } else {
        ensureTagsIsMutable();
        tags.addAll(other.tags);
      }
      
    }
    if (!other.labels.isEmpty()) {
      if (labels.isEmpty()) {
        labels = other.labels;
        bitField0_ = (bitField0_ & ~0x00000004);
      } else {
        ensureLabelsIsMutable();
        labels.addAll(other.labels);
      }
      
    }
    if (other.hasToken()) {
      // The token is copied in whichever form other holds, String or bytes, and marked with
      // builder bit 0x08.
      bitField0_ |= 0x00000008;
      token = other.token;
      
    }
    if (other.hasTimeMillis()) {
      setTimeMillis(other.getTimeMillis());
    }
    if (other.hasRetries()) {
      setRetries(other.getRetries());
    }
    if (other.hasVerbose()) {
      setVerbose(other.getVerbose());
    }
    a(c().a(other.unknownFields));
    return this;
  }
  
  private Response buildUnchecked() {
    Response result = new Response(this);
    // Bit mapping from builder to Response: 0x08 to 0x02, 0x10 to 0x04, 0x20 to 0x08, 0x40 to
    // 0x10, so a builder holding only timeMillis and retries (0x30) yields 0x0C.
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    result.info = info;
    // The result and this builder share the list after this; clearing the bit makes the next add
    // copy it.
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      tags = tags.b();
      bitField0_ = (bitField0_ & ~0x00000002);
    }
    result.tags = tags;
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      labels = labels.b();
      bitField0_ = (bitField0_ & ~0x00000004);
    }
    result.labels = labels;
    if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
      to_bitField0_ |= 0x00000002;
    }
    result.token = token;
    if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
      to_bitField0_ |= 0x00000004;
    }
    result.timeMillis = timeMillis;
    if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
      to_bitField0_ |= 0x00000008;
    }
    result.retries = retries;
    if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
      to_bitField0_ |= 0x00000010;
    }
    result.verbose = verbose;
    result.bitField0_ = to_bitField0_;
    return result;
  }
  
  public final ResponseBuilder addTags(String value) {
    // Null is rejected before the list is copied, so a failed call changes nothing.
    if (value == null) {
      throw new NullPointerException();
    }
    ensureTagsIsMutable();
    tags.add(value);
    return this;
  }
  public final ResponseBuilder addLabels(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureLabelsIsMutable();
    labels.add(value);
    return this;
  }
  public final ResponseBuilder setToken(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000008;
    // Stored as a String; Response.getTokenBytes encodes it when written.
    token = value;
    
    return this;
  }
}
