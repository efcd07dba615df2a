package com.e1c.g5rt.appengine.core.scheduledjob.runtime.internal;

import com.e1c.annotations.Nullable;
import com.e1c.g5.treesql.ast.statements.InsertValuesStatement;
import com.e1c.g5.treesql.ast.statements.SelectStatement;
import com.e1c.g5.treesql.dsl.HostParameterContainer;
import com.e1c.g5.treesql.dsl.QueryConstruct;
import com.e1c.g5.treesql.dsl.SelectList;
import com.e1c.g5.treesql.execution.ITreeSqlExecutor;
import com.e1c.g5.treesql.execution.ITreeSqlRowSet;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeComponent;
import com.e1c.g5rt.appengine.core.scheduledjob.common.JobTables;
import com.e1c.g5rt.appengine.core.scheduledjob.espi.JobScheduleCommand;
import com.e1c.g5rt.appengine.core.scheduledjob.espi.JobUpdateCommand;
import com.e1c.g5rt.appengine.core.scheduledjob.runtime.ScheduledJobRegistry;
import com.e1c.g5rt.appengine.scheduledjob.json.ScheduledJobModule;
import com.e1c.g5rt.bytes.ByteString;
import com.e1c.g5rt.utils.common.TimeOrderedUuidGenerator;
import com.e1c.g5rt.utils.jackson.CommonsTypesModule;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.datatype.threetenbp.ThreeTenModule;

import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stores schedule and update commands as JSON rows in the commands table, with kind 0 for schedule
 * and 1 for update.
 */
@RuntimeComponent
public final class ScheduledJobRepository implements ScheduledJobRegistry {
	private static final Logger logger = LoggerFactory.getLogger("Jobs.Scheduled");

	/**
	 * Reads every row with no filter. The whole table is loaded on each call.
	 */
	private final static SelectStatement selectAllStatement = QueryConstruct.selectQuery(
		SelectList.select(
			QueryConstruct.field("id"),
			QueryConstruct.field("kind"),
			QueryConstruct.field("payload")
		),
		QueryConstruct
			.from(
				JobTables.COMMANDS.getTable()
			)
	);
	private final ITreeSqlExecutor executor;
	private final static ObjectMapper mapper;

	static {
		// One mapper shared by all instances. INDENT_OUTPUT pretty-prints payloads, and
		// Include.ALWAYS writes null fields as well.
		mapper = new ObjectMapper();
		mapper.configure(SerializationFeature.INDENT_OUTPUT, true);
		mapper.setSerializationInclusion(JsonInclude.Include.ALWAYS);
		mapper.registerModule(new CommonsTypesModule());
		mapper.registerModule(new ThreeTenModule());
		mapper.registerModule(new ScheduledJobModule());
	}

	/**
	 * Values bind by parameter name, so the column order here is independent of the argument order
	 * in the calls.
	 */
	private final static InsertValuesStatement insertStatement = QueryConstruct.insert(
		QueryConstruct.into(
			JobTables.COMMANDS.getTable()
			),
		QueryConstruct.columns(
			"id",
			"payload",
			"kind"
		),
		QueryConstruct.parameters(
			"id",
			"payload",
			"kind"
		)
	);

	@Inject
	public ScheduledJobRepository(ITreeSqlExecutor executor) {
		this.executor = executor;
	}

	/**
	 * A null job yields a null payload, which is inserted as is.
	 */
	static ByteString serializeJob(JobScheduleCommand job) {
        if (job == null) {
            return null;
        }

		try {
			// Payloads are UTF-8 bytes of JSON, and deserialize reads them back with toStringUtf8,
			// so both sides must keep the same encoding.
			return ByteString.wrap(mapper.writeValueAsString(job).getBytes(StandardCharsets.UTF_8));
		} catch (JsonProcessingException exception) {
			throw new UncheckedIOException(exception);
		}
	}

    static ByteString serializeJobUpdate(JobUpdateCommand job) {
        if (job == null) {
            return null;
        }

        try {
            return ByteString.wrap(mapper.writeValueAsString(job).getBytes(StandardCharsets.UTF_8));
        } catch (JsonProcessingException exception) {
            throw new UncheckedIOException(exception);
        }
    }

    @Override
    public Map<Class<?>, Map<UUID, Object>> getCacheByClass() {
        // The row set is closed even if a row fails to deserialize partway through the loop.
        try (ITreeSqlRowSet rowSet = executor.executeQuery(selectAllStatement)) {
            final Map<Class<?>, Map<UUID, Object>> result = new HashMap<>();

            for (var row : rowSet) {
                var id = row.getUuid("id");
                var payload = row.getBytes("payload");

                // A missing kind counts as 0, a schedule command. intValueExact throws
                // ArithmeticException for fractional values or values outside the int range.
                var kind = Objects.requireNonNullElse(row.getNumberOrNull("kind"), BigDecimal.ZERO)
                    .intValueExact()
                ;

                // Any other kind aborts the whole load, not just that row.
                switch (kind) {
                    case 0:
                        var job = deserialize(payload, JobScheduleCommand.class);

                        var jobs = result
                            .computeIfAbsent(JobScheduleCommand.class, t -> new HashMap<>());

                        // If an id repeats, the later row replaces the earlier one.
                        jobs.put(id, job);
                        break;

                    case 1:
                        var jobUpdate = deserialize(payload, JobUpdateCommand.class);

                        var jobUpdates = result
                            .computeIfAbsent(JobUpdateCommand.class, t -> new HashMap<>());

                        jobUpdates.put(id, jobUpdate);
                        break;

                    default:
                        throw new IllegalStateException();
                }
            }

            return result;
        }
    }

	@Override
	public void saveJob(JobScheduleCommand job) {
		// Each call gets a new id, so saving the same command twice gives two rows.
		var id = TimeOrderedUuidGenerator.generate();

        logger.trace("action=SAVE_BEGIN,type=ScheduledJob,id={},job={}", id, job);

		ByteString payload;
		try {
			payload = serializeJob(job);
		} catch (UncheckedIOException exception) {
			throw new IllegalStateException("Serialization error", exception);
		}

		// Kind 0 must match case 0 in getCacheByClass.
		executor.executeDml(
			insertStatement,
			HostParameterContainer.of(
				"id",
                id,
				"payload",
				payload,
				"kind",
				0
			)
		);

        logger.trace("action=SAVE_END,type=ScheduledJob,id={},job={}", id, job);
	}

    @Override
    public void saveJobUpdate(JobUpdateCommand job) {
        var id = TimeOrderedUuidGenerator.generate();

        logger.trace("action=SAVE_BEGIN,type=ScheduledJobUpdate,id={},job={}", id, job);

        ByteString payload;
        try {
            payload = serializeJobUpdate(job);
        } catch (UncheckedIOException exception) {
            throw new IllegalStateException("Serialization error", exception);
        }

        // Kind 1 must match case 1 in getCacheByClass.
        executor.executeDml(
                insertStatement,
                HostParameterContainer.of(
                        "id",
                        id,
                        "payload",
                        payload,
                        "kind",
                        1
                )
        );

        logger.trace("action=SAVE_END,type=ScheduledJobUpdate,id={},job={}", id, job);
    }

    @Override
	public void evictIds(Collection<UUID> ids) {
		// An empty collection issues no statement at all.
		if (ids.size() > 0) {
            // The joined id string is built only when trace is enabled.
            if (logger.isTraceEnabled()) {
                logger.trace(
                        "action=REMOVE_BEGIN,ids={}",
                        ids.stream().map(UUID::toString).collect(Collectors.joining(","))
                );
            }

            executor.executeDml(
                    QueryConstruct.delete(
                            QueryConstruct.from(
                                    JobTables.COMMANDS.getTable()
                            ),
                            QueryConstruct.where(
                                    QueryConstruct.field("id")
                                            .inValues(ids)
                            )
                    )
            );

            if (logger.isTraceEnabled()) {
                logger.trace(
                        "action=REMOVE_END,ids={}",
                        ids.stream().map(UUID::toString).collect(Collectors.joining(","))
                );
            }
        }
	}

	@Nullable
	static <T> T deserialize(@Nullable ByteString payload, Class<T> clazz) {
		// A null payload gives null, so values in the loaded maps may be null.
		if (payload == null) {
			return null;
		}

		try {
			return mapper.readValue(payload.toStringUtf8(), clazz);
		} catch (JsonProcessingException exception) {
			throw new UncheckedIOException(exception);
		}
	}

}
