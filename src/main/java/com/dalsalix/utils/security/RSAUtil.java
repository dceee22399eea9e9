package com.dalsalix.utils.security;

/**
 * The app's RSA helper is the one of the cloud module (generateRSAKeyPair, encrypt/decrypt by
 * public/private key); the static members are reached through this name.
 */
public class RSAUtil extends com.cloud.utils.RSAUtil {
}
