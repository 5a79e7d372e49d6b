/*
 * Coroutine dispatcher that hands every block to the shared default scheduler, tagged with the
 * blocking context; dispatchYield differs only by passing true as the last flag.
 */
package com.raltevo.simple;

/**
在阻塞任务上下文中把任务交给共享调度器执行。
*/
public final class IoDispatcher extends DispatcherBase{
    public final static IoDispatcher INSTANCE = new IoDispatcher();

    @Override
    public void dispatch(CoroutineContext context, Runnable block){
        SchedulerHolder.DEFAULT.scheduler.dispatch(block, DispatcherDefaults.BLOCKING_CONTEXT, false);
    }

    @Override
    public void dispatchYield(CoroutineContext context, Runnable block){
        SchedulerHolder.DEFAULT.scheduler.dispatch(block, DispatcherDefaults.BLOCKING_CONTEXT, true);
    }

}
