/*
 * Groups five storage connection settings: endpoint URL, access key id, access key secret, bucket
 * name and access host. All five are set once in the constructor and only read afterwards through
 * getters, so an instance cannot change after it is built.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;

public class OssModel  implements Serializable {

    /**
     * Kept apart from ossAccessHost; nothing here derives one value from the other.
     */
    private String ossUrl;
    private String accessKeyId;
    private String accessKeySecret;
    private String ossBucketName;
    private String ossAccessHost;

    /**
     * Arguments are stored exactly as given, with no null, empty or format checks, so callers must
     * pass complete values.
     */
    public OssModel(String ossUrl,
                    String accessKeyId,
                    String accessKeySecret,
                    String ossBucketName,
                    String ossAccessHost){
        this.ossUrl = ossUrl;
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.ossBucketName = ossBucketName;
        this.ossAccessHost = ossAccessHost;
    }

    public String getOssUrl() {
        return ossUrl;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getOssBucketName() {
        return ossBucketName;
    }

    public String getOssAccessHost() {
        return ossAccessHost;
    }

    @Override
    public String toString() {
        return "OssModel{" +
                "ossUrl='" + ossUrl + '\'' +
                ", accessKeyId='" + accessKeyId + '\'' +
                ", accessKeySecret='" + accessKeySecret + '\'' +
                ", ossBucketName='" + ossBucketName + '\'' +
                ", ossAccessHost='" + ossAccessHost + '\'' +
                '}';
    }
}
