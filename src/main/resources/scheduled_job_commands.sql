-- The commands table: the scheduled job commands stored in transactions, until HangJobsPublisher sends them.
CREATE TABLE scheduled_job_commands (
    id UUID PRIMARY KEY,
    kind NUMERIC,
    payload VARBINARY
);
