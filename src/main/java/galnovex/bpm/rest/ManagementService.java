package galnovex.bpm.rest;

import galnovex.bpm.rest.exception.RestException;
import galnovex.bpm.rest.request.management.QueryJobsParam;

/**
 * Engine and job management calls. Every job method identifies the job by a plain String ID.
 */
public interface ManagementService extends BaseService {

    /**
     * Takes no arguments and returns an untyped Object.
     */
    Object getProperties() throws RestException;

    /**
     * Takes no arguments and returns an untyped Object.
     */
    Object getEngine() throws RestException;

    /**
     * 根据任务ID获得任务信息
     *
     * @param jobId 任务ID
     * @return
     */
    Object getJob(String jobId) throws RestException;

    /**
     * 根据任务ID删除任务
     *
     * @param jobId 任务ID
     * @return
     */
    boolean deleteJob(String jobId) throws RestException;

    /**
     * 根据任务ID执行任务
     *
     * @param jobId 任务ID
     * @return
     */
    boolean doJob(String jobId) throws RestException;

    /**
     * 查询任务数据
     *
     * @param queryParam 查询参数
     * @return
     */
    Object getJobs(QueryJobsParam queryParam) throws RestException;

    /**
     * 根据任务ID获取任务详情
     *
     * @param id 任务ID
     * @return
     */
    Object getJobException(String id) throws RestException;
}
