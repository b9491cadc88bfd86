/*
 * Loads the main configuration file when built from a servlet config, then resolves file names
 * against two folders given as init parameters. getConfigFile resolves against the runtime folder
 * on disk, and getConfigResource resolves against the default folder as a servlet context
 * resource. The constructor prefers a copy in the runtime folder and falls back to the default
 * resource, so getConfigResource is already used during construction. The loaded configurator is
 * then kept and returned by getConfigurator.
 */
package com.selraren.oce.core.service;

import com.selraren.oce.core.api.nom.ConfigurationException;
import com.selraren.oce.core.api.nom.OCEConfigurator;
import com.selraren.oce.core.impl.nom.OCEConfiguratorImpl;

import java.io.File;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;

/**
 * 
 * 读取主配置文件(oce-config.xml)，并提供对配置目录中文件访问的服务类
 * 
 */
public class ConfigService {
    public static final String CONFIG_FOLDER = "config-folder";
    public static final String RUNTIME_CONFIG_FOLDER = "runtime-config-folder";

    public static final String CONFIG_FILE_NAME = "oce-config.xml";

    private ServletContext servletContext = null;
    private String configFolder = null;
    private String runtimeConfigFolder = null;

    private OCEConfigurator configurator = null;

    /**
     * Constructor
     * 
     * @param config
     * @throws ConfigurationException
     */
    public ConfigService(ServletConfig config) throws ConfigurationException {
        // 在程序执行中，定义了两个初始化参数，一个是默认配置目录，一个是实际(运行时)配置目录。
        // 在ConfigService()中，存取了这两个配置目录的路径。
        servletContext = config.getServletContext();
        // Folder and file names are joined by plain concatenation, so each parameter must end with
        // a path separator: a runtime folder of conf/ gives conf/oce-config.xml. A missing
        // parameter comes back as null and becomes the text null at the front of the path.
        configFolder = config.getInitParameter(CONFIG_FOLDER);
        runtimeConfigFolder = config.getInitParameter(RUNTIME_CONFIG_FOLDER);
        // 读取配置文件
        try {
            // 完整的文件名
            String oceConfigFileName = runtimeConfigFolder + CONFIG_FILE_NAME;
            // 查看这个文件是否存在
            File oceConfigFile = new File(oceConfigFileName);
            // 采用的是OCEConfiguratorImpl类来读取数据
            if (oceConfigFile.exists()) {
                configurator = OCEConfiguratorImpl.load(oceConfigFileName);
            } else {
                // 运行时配置文件不存在时，从默认配置目录的资源中读取
                InputStream inputStream = getConfigResource(CONFIG_FILE_NAME).openStream();
                try {
                    // Passes the runtime path along with the stream of the default file, although
                    // no file existed at that path when it was checked.
                    configurator = OCEConfiguratorImpl.load(oceConfigFileName, inputStream);
                } finally {
                    inputStream.close();
                }
            }
        } catch (Exception e) {
            // Every failure in the block ends up as one ConfigurationException. That includes a
            // missing default resource, for which getResource returns null and openStream then
            // fails.
            throw new ConfigurationException(e);
        }

    }

    /**
     * 获取运行时配置目录中的文件；它可能还不存在（调用者检查 exists()，或写入它）
     */
    public File getConfigFile(String fileName) {
        // 目录+配置文件的名称
        String filePath = runtimeConfigFolder + fileName;
        // Only the parent folders are created here; the file itself is returned unopened and may
        // not exist yet.
        File file = new File(filePath);
        // The admin actions write texts and the logo here, so the folder must exist.
        file.getAbsoluteFile().getParentFile().mkdirs();
        return file;
    }

    public URL getConfigResource(String fileName) throws MalformedURLException {
        // ServletContext.getResource expects a path starting with a slash, so the default folder
        // must be given that way. It returns null when no resource is mapped to the path.
        String resourceName = configFolder + fileName;
        // 返回服务器资源针对某一服务路径上这个文件的URL
        return servletContext.getResource(resourceName);
    }

    public OCEConfigurator getConfigurator() {
        return configurator;
    }

}
