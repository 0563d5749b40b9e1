/*
 * Plain package-private fields, with no methods, holding device, network, codec-complexity and
 * media-limit settings; libRevision is a fixed final constant, and every other field starts at its
 * Java default.
 */
package com.linecorp.andromeda.core;

class Environment$InitializeParameter {

  final String libRevision = "35f7d08";
  String netinfoType;
  String netinfoCountry;
  String netinfoOperator;
  String netinfoSimCountry;
  String netinfoSimOperator;
  String netinfoMobileCountryCode;
  String netinfoMobileNetworkCode;
  boolean netinfoIsRoaming;
  String osVersion;
  String manufacturer;
  String device;
  String deviceKey;
  int voiceComplexity;
  int videoTxComplexity;
  int videoRxComplexity;
  int maxVideoWidth;
  int maxVideoHeight;
  int txAudioSampleRate;
  int rxAudioSampleRate;
  /**
   * Set to zero explicitly, so no flag bits are set until a caller sets them.
   */
  long flags = 0;
  int vcoThreadCount;
}
