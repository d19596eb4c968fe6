/*
 * Runs a hybrid scheme. An AES key string is RSA-encrypted with a private key loaded from disk,
 * and a data file is AES/CBC-encrypted with that AES key. The reader recovers the AES key by
 * RSA-decrypting it with the public key, then AES-decrypts the file. main runs this round trip on
 * local files and prints each stage. Keys are stored as raw encoded bytes: saveKey writes the
 * public key as X.509 and the private key as PKCS#8, and loadKey reads them back. File contents
 * are Base64-encoded before AES encryption and decoded after decryption, so encryptFileByAES and
 * decryptFileByAES must be used as a pair with the same key and IV.
 */
package tools;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.InvalidParameterSpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

public class Encryptor {
    /**
     * Needs ./private1, ./public1 and ./ruleDefSample2 to be present; any failure leaves main as
     * one of the declared exceptions.
     */
    public static void main(String args[]) throws IOException, InvalidKeySpecException, NoSuchAlgorithmException, IllegalBlockSizeException, InvalidKeyException, BadPaddingException, NoSuchPaddingException, InvalidParameterSpecException, InvalidAlgorithmParameterException {
        // The key string is 16 ASCII characters, so it becomes a 16-byte key and AES-128 is used.
        String AESkey = "AES_KEY_16_BYTES";
        String privatekey = "./private1";
        String publickey = "./public1";
        String cipherKeys = "ev5CSncHk8mxJKIFltA38dsoJIuebIeLKktSCxWIu9o2jM5KbtllRbhUoiLeacIMCIDXLUkMUKxSiqN1mOJX/x6m4LRTu2pHhhEJGzeAGL5GYvCmQhO6/HPPmIBJR7D+T6Y/mwTXZ49+D7zuOmlSq0LC/L5MTxY/FfBjaQyWpQJNObyOzp1oRskAytMN0JumtO2Ay8KrwtzSUhifq3S2IX3wV9NEgxHa60H6eHw8MatkmGLmle/XDuFqH/4sqyAWvx1YGHDmw08l2fa7T7skS7tLzBGcRqsQqZUgPFTHnLX1OXscLS0P0xVsI8o/0dj8kBs33AFfZmxmzRMpjLkX+w=="; 
        
        Key key = loadKey(false,privatekey);
        byte[] cipherkey = encryptFile(AESkey, key);
        // RSA output is binary, so it is Base64-encoded before being turned into a printable
        // string.
        System.out.print("Cipherkey: " + decryptFileTolines(Base64.encodeBase64(cipherkey)));
        
        SecretKey secret = loadAESKey(AESkey);
        // CBC needs a 16-byte IV, and this 16-character ASCII string gives exactly that;
        // decryption must use the same string.
        String initVector = "RandomInitVector";
        byte[] cipherData = encryptFileByAES("./ruleDefSample2", secret, initVector);
        System.out.println("PlainAES Key: " + decryptAESKey(publickey, cipherkey));
        
        // Decryption uses the key recovered through RSA, so it depends on that round trip. If
        // decryptAESKey fails it returns "No", a 2-byte key that Cipher.init rejects with
        // InvalidKeyException.
        SecretKey secret2 = loadAESKey(decryptAESKey(publickey, cipherkey));
        writeEncryptFile(cipherData, "./CipherruleDefSample2");
        // writeEncryptFile appended ".txt" to the path, hence the suffix here.
        byte[] plainData = decryptFileByAES("./CipherruleDefSample2.txt", secret2, initVector);       
        String result = decryptFileTolines(plainData);
        System.out.println(result);
    }
    
    /**
     * Loads the public key, RSA-decrypts the given bytes and decodes them as UTF-8; any listed
     * failure is printed, and "No" is returned instead of throwing.
     */
    public static String decryptAESKey(String publickeypath, byte[] cipheraeskey){
    	 String result = "No";
    	 try {
             Key key = loadKey(true, publickeypath);
             byte[] plainData = decryptFile(cipheraeskey, key);
             result = decryptFileTolines(plainData);
         } catch (IOException e) {
             e.printStackTrace();
         } catch (NoSuchAlgorithmException e) {
             e.printStackTrace();
         } catch (InvalidKeySpecException e) {
             e.printStackTrace();
         } catch (BadPaddingException e) {
             e.printStackTrace();
         } catch (IllegalBlockSizeException e) {
             e.printStackTrace();
         } catch (NoSuchPaddingException e) {
             e.printStackTrace();
         } catch (InvalidKeyException e) {
             e.printStackTrace();
         }
		return result;         
    }

    /**
     * Despite its name, this encrypts the UTF-8 bytes of the given string, not a file. With a
     * 2048-bit key and PKCS#1 padding, the input may be at most 245 bytes and the output is always
     * 256 bytes.
     */
    public static byte[] encryptFile(String aeskey, Key privateKey)
            throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException, IOException, BadPaddingException, IllegalBlockSizeException{

        // RSA/ECB/PKCS1Padding
        Cipher cipher = Cipher.getInstance("RSA");
        cipher.init(Cipher.ENCRYPT_MODE, privateKey);

        byte[] AesKey = aeskey.getBytes("UTF-8");
        return cipher.doFinal(AesKey);
    }
    /**
     * Appends ".txt" to the path. Returns false when the file cannot be written, after printing
     * the IOException.
     */
    public static boolean writeEncryptFile(byte[] cipherData, String filePath) {
        try {
			// CREATE together with TRUNCATE_EXISTING replaces any earlier contents instead of
			// appending.
			Files.write(Paths.get(filePath + ".txt"), cipherData,
			        StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
        return true;
    }

    /**
     * Reverses encryptFile. The key must be the public half of the pair whose private half
     * encrypted the bytes, otherwise doFinal fails, typically with BadPaddingException.
     */
    public static byte[] decryptFile(byte[] cipheraeskey, Key publicKey)
            throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException, IOException, BadPaddingException, IllegalBlockSizeException {
        Cipher cipher = Cipher.getInstance("RSA");
        cipher.init(Cipher.DECRYPT_MODE, publicKey);
        return cipher.doFinal(cipheraeskey);
    }


    /**
     * Performs no decryption: it only decodes the bytes as UTF-8 and prints their count as a side
     * effect.
     */
    public static String decryptFileTolines(byte[] data) throws NoSuchPaddingException, NoSuchAlgorithmException, IOException, BadPaddingException, IllegalBlockSizeException, InvalidKeyException {
        String line = new String(data, "UTF-8");
        System.out.println(data.length);
        return line;
    }

    public static byte[] encryptFileByAES(String filePath, SecretKey secretKey, String initVector)
            throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException, InvalidParameterSpecException, IOException, BadPaddingException, IllegalBlockSizeException, InvalidAlgorithmParameterException {
    	Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
    	IvParameterSpec iv = new IvParameterSpec(initVector.getBytes("UTF-8"));
        // The whole file is read into memory at once.
        byte[] data = Files.readAllBytes(Paths.get(filePath));

        cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv);
        // The plaintext is Base64-encoded first, so a 100-byte file becomes 136 Base64 bytes,
        // which PKCS5 padding rounds up to 144 bytes of ciphertext.
        return cipher.doFinal(Base64.encodeBase64(data));

    }

    public static byte[] decryptFileByAES(String filePath, SecretKey secretKey, String initVector)
            throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException, InvalidParameterSpecException, IOException, BadPaddingException, IllegalBlockSizeException, InvalidAlgorithmParameterException {
    	Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
    	IvParameterSpec iv = new IvParameterSpec(initVector.getBytes("UTF-8"));
        byte[] data = Files.readAllBytes(Paths.get(filePath));

        cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
        // Decrypts first and then Base64-decodes, undoing encryptFileByAES in reverse order.
        return Base64.decodeBase64(cipher.doFinal(data));
    }
    /**
     * SecretKeySpec accepts any length, but Cipher.init accepts only 16, 24 or 32 bytes for AES.
     * The length counts UTF-8 bytes, so a non-ASCII character takes more than one byte.
     */
    public static SecretKey loadAESKey(String key) throws NoSuchAlgorithmException, InvalidKeySpecException, IOException {
        return new SecretKeySpec(key.getBytes("UTF-8"), "AES");
    }
    /**
     * Generates a fresh 2048-bit RSA pair and overwrites both files, storing the public key
     * X.509-encoded and the private key PKCS#8-encoded, the forms loadKey expects.
     */
    public static void saveKey(String pubkeyFile,String privKeyFile)throws IOException {
        try {
            KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
            kpg.initialize(2048);            
            KeyPair kp = kpg.genKeyPair();
            Key pubKey = kp.getPublic();
            Key privKey = kp.getPrivate();            
            Files.write(Paths.get(pubkeyFile), pubKey.getEncoded(),
                        StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
            Files.write(Paths.get(privKeyFile), privKey.getEncoded(),
                        StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);         
            
        } catch (NoSuchAlgorithmException e) {
            // If RSA is unavailable, the error is printed and no file is written.
            e.printStackTrace();
        }
    }

    /**
     * isPub picks the spec: true parses X.509 public-key bytes, false parses PKCS#8 private-key
     * bytes. Passing the wrong flag for a file raises InvalidKeySpecException.
     */
    public static Key loadKey(boolean isPub, String keyFile)
            throws IOException, NoSuchAlgorithmException, InvalidKeySpecException {
        byte[] keyCode = Files.readAllBytes(Paths.get(keyFile));
        KeyFactory kf = KeyFactory.getInstance("RSA");
        if (!isPub) {
            return kf.generatePrivate(new PKCS8EncodedKeySpec(keyCode));
        } else {
            return kf.generatePublic(new X509EncodedKeySpec(keyCode));
        }
    }
    
}
