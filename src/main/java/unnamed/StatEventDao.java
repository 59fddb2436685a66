package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.obraren.sceneadsdk.statistics.cache.repository.Stat;

import java.util.List;

/**
 * 统计事件的数据库接口
 *
 *
 */
@Dao
public interface StatEventDao {

    /**
     * get总数
     *
     * @return 发送事件记录条数
     */
    @Query("SELECT count(*) From  table_stat_event WHERE is_upload = 0")
    int countNotUploaded();

    /**
     * 插入事件记录
     *
     * @param events 事件信息
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertStat(Stat events);

    /**
     * 批量插入事件记录
     *
     * @param events 事件信息
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertStats(List<Stat> events);

    /**
     * 获取不是上传中的事件记录
     *
     * @return 事件列表
     */
    @Query("SELECT * FROM table_stat_event WHERE is_upload = 0 LIMIT 200")
    List<Stat> getPendingStats();

    /**
     * 批量更新上传记录状态
     *
     * @param stats 事件防重id
     */
    @Query("UPDATE table_stat_event SET uploaded = 1 WHERE session_id IN (:stats)")
    void markUploaded(List<String> stats);

    /**
     * 批量更新上传中状态
     *
     * @param stats 事件防重id
     */
    @Query("UPDATE table_stat_event SET is_upload = 1 WHERE session_id IN (:stats)")
    void markUploading(List<String> stats);

    /**
     * 删除已经上传的事件记录
     */
    @Query("DELETE FROM table_stat_event WHERE uploaded = 1")
    void deleteUploaded();

    /**
     * 初始化所有事件的上传状态
     */
    @Query("UPDATE table_stat_event SET is_upload = 0 WHERE is_upload = 1 AND uploaded = 0")
    void resetUploadFlags();

}
