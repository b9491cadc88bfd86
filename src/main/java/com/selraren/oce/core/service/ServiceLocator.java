/*
 * Holds one instance of each of four services in static fields. The setters fill these fields
 * during startup, and the getters throw ServiceNotFoundException while a service is still unset.
 * Only the OCEService setter and getter are synchronized; the other accessors read and write their
 * fields directly.
 */
package com.selraren.oce.core.service;

/**
 * 
 * 保存并提供各个服务实例的静态定位器
 * 
 */
public class ServiceLocator {
    private static OCEService _OCEService = null;
    private static FacadeService _facadeService = null;
    private static FileService _fileService = null;
    private static ConfigService _configService = null;

    public static synchronized void setOCEService(OCEService oceService) {
        _OCEService = oceService;
    }

    public static void setFacadeService(FacadeService facadeService) {
        _facadeService = facadeService;
    }

    public static void setFileService(FileService fileService) {
        _fileService = fileService;
    }

    public static synchronized OCEService getOCEService() {
        if (_OCEService == null) {
            throw new ServiceNotFoundException("OCEService not found");
        }
        return _OCEService;
    }

    public static FacadeService getFacadeService() {
        if (_facadeService == null) {
            throw new ServiceNotFoundException("FacadeService not found");
        }

        return _facadeService;
    }

    public static FileService getFileService() {
        if (_fileService == null) {
            throw new ServiceNotFoundException("FileService not found");
        }

        return _fileService;
    }

    /**
     * OCEService.getMailSender calls this, so the config service has to be registered before the
     * mail sender is first requested.
     */
    public static ConfigService getConfigService() {
        if (_configService == null) {
            throw new ServiceNotFoundException("ConfigService not found");
        }

        return _configService;
    }

    public static void setConfigService(ConfigService configService) {
        _configService = configService;
    }

}
