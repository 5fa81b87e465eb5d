/*
 * Maps each SIM service interface to one lazily created, process-wide instance of its FIM
 * implementation. Callers pass an interface class to getService. The shared static map caches the
 * result, so later calls for the same class return the same object. On a cache miss, creation is
 * delegated to initService, which matches the class against a fixed chain of comparisons. No call
 * order is required, and a class with no mapping yields null and is never cached.
 */
package com.galvenia.sim.factory;

import com.galvenia.sim.base.service.SIMAVCallService;
import com.galvenia.sim.base.service.SIMAuthService;
import com.galvenia.sim.base.service.SIMFriendService;
import com.galvenia.sim.base.service.SIMFriendServiceObserve;
import com.galvenia.sim.base.service.SIMInitService;
import com.galvenia.sim.base.service.SIMMsgService;
import com.galvenia.sim.base.service.SIMMsgServiceObserve;
import com.galvenia.sim.base.service.SIMPushService;
import com.galvenia.sim.base.service.SIMRTCMeetingService;
import com.galvenia.sim.base.service.SIMSessionService;
import com.galvenia.sim.base.service.SIMSessionServiceObserve;
import com.galvenia.sim.base.service.SIMSystemMessageObserver;
import com.galvenia.sim.base.service.SIMSystemNotificationService;
import com.galvenia.sim.base.service.SIMTeamService;
import com.galvenia.sim.base.service.SIMTeamServiceObserver;
import com.galvenia.sim.base.service.SIMUserService;
import com.galvenia.sim.base.service.SIMUserServiceObserve;
import com.galvenia.sim.fastbull.serviceimp.FIMAVCallService;
import com.galvenia.sim.fastbull.serviceimp.FIMAuthService;
import com.galvenia.sim.fastbull.serviceimp.FIMFriendService;
import com.galvenia.sim.fastbull.serviceimp.FIMFriendServiceObserve;
import com.galvenia.sim.fastbull.serviceimp.FIMInitService;
import com.galvenia.sim.fastbull.serviceimp.FIMMsgService;
import com.galvenia.sim.fastbull.serviceimp.FIMMsgServiceObserve;
import com.galvenia.sim.fastbull.serviceimp.FIMPushService;
import com.galvenia.sim.fastbull.serviceimp.FIMRTCMeetingService;
import com.galvenia.sim.fastbull.serviceimp.FIMSessionService;
import com.galvenia.sim.fastbull.serviceimp.FIMSessionServiceObserve;
import com.galvenia.sim.fastbull.serviceimp.FIMSystemMessageObserver;
import com.galvenia.sim.fastbull.serviceimp.FIMSystemNotificationService;
import com.galvenia.sim.fastbull.serviceimp.FIMTeamService;
import com.galvenia.sim.fastbull.serviceimp.FIMTeamServiceObserver;
import com.galvenia.sim.fastbull.serviceimp.FIMUserService;
import com.galvenia.sim.fastbull.serviceimp.FIMUserServiceObserve;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SIMServiceFactory {

    /**
     * Keys are the requested interface classes and values are the implementation objects built for
     * them. It is static, so every caller in the process shares one cache.
     */
    private static Map<Class, Object> serviceMap = new ConcurrentHashMap<>();

    /**
     * This is double-checked lookup. A hit is read without locking; on a miss the method locks the
     * map and reads again, so two threads that miss on the same class together create just one
     * instance. For an unmapped class such as String.class it returns null, and each later call
     * for it repeats initService.
     */
    public static <T> T getService(Class<T> serviceClass) {
        Object service = serviceMap.get(serviceClass);
        if (service == null) {
            synchronized (serviceMap) {
                service = serviceMap.get(serviceClass);
                if (service == null) {
                    // Construction runs while the lock is held, so a first lookup of any other
                    // class waits until this constructor returns.
                    service = initService(serviceClass);
                    // ConcurrentHashMap does not accept null values
                    if (service != null) {
                        // Only non-null instances are stored, which is why an unmapped class is
                        // retried on every call rather than remembered as absent.
                        serviceMap.put(serviceClass, service);
                    }
                }
            }
        }

        return (T) service;
    }

    /**
     * Classes are compared with ==, so only the exact interface object matches; passing an
     * implementation class or a subinterface falls through and returns null. Each call builds a
     * fresh object, and it is getService's caching that makes instances single.
     */
    private static <T> T initService(Class<T> serviceClass) {
        T service = null;
        if (serviceClass == SIMAuthService.class) {
            service = (T) new FIMAuthService();
        } else if (serviceClass == SIMAVCallService.class) {
            service = (T) new FIMAVCallService();
        } else if (serviceClass == SIMFriendService.class) {
            service = (T) new FIMFriendService();
        } else if (serviceClass == SIMFriendServiceObserve.class) {
            service = (T) new FIMFriendServiceObserve();
        } else if (serviceClass == SIMInitService.class) {
            service = (T) new FIMInitService();
        } else if (serviceClass == SIMMsgService.class) {
            service = (T) new FIMMsgService();
        } else if (serviceClass == SIMMsgServiceObserve.class) {
            service = (T) new FIMMsgServiceObserve();
        } else if (serviceClass == SIMPushService.class) {
            service = (T) new FIMPushService();
        } else if (serviceClass == SIMRTCMeetingService.class) {
            service = (T) new FIMRTCMeetingService();
        } else if (serviceClass == SIMSessionService.class) {
            service = (T) new FIMSessionService();
        } else if (serviceClass == SIMSessionServiceObserve.class) {
            service = (T) new FIMSessionServiceObserve();
        } else if (serviceClass == SIMSystemMessageObserver.class) {
            service = (T) new FIMSystemMessageObserver();
        } else if (serviceClass == SIMSystemNotificationService.class) {
            service = (T) new FIMSystemNotificationService();
        } else if (serviceClass == SIMTeamService.class) {
            service = (T) new FIMTeamService();
        } else if (serviceClass == SIMTeamServiceObserver.class) {
            service = (T) new FIMTeamServiceObserver();
        } else if (serviceClass == SIMUserService.class) {
            service = (T) new FIMUserService();
        } else if (serviceClass == SIMUserServiceObserve.class) {
            service = (T) new FIMUserServiceObserve();
        }

        // Still null here when no branch matched.
        return service;
    }
}
